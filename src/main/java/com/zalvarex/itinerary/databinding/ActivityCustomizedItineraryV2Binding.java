/*
 * Gives the screen's code typed, direct references to each view it uses in the custom itinerary
 * layout. It also holds the child bindings of the date and vehicle includes and the current view
 * model. The constructor passes the component, root and field count to ViewDataBinding and then
 * only stores the views it is handed; it inflates and finds nothing itself. The abstract
 * setViewModel leaves storing and applying a view model to a concrete subclass.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Custom itinerary screen: start city and destinations, the date and vehicle includes, recommended and hot spots, and the create button.
 */
public abstract class ActivityCustomizedItineraryV2Binding extends ViewDataBinding {
    public final android.widget.FrameLayout clBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout clRecommend;
    public final androidx.constraintlayout.widget.ConstraintLayout clStart;
    /**
     * A child binding, not a View: views inside the included date layout are reached through its
     * own fields, and includeTravelType works the same way.
     */
    public final com.zalvarex.itinerary.databinding.LayoutSelectDateOrDaysBinding includeDate;
    public final com.zalvarex.itinerary.databinding.LayoutCustomizedItinearayVehicleBinding includeTravelType;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivLocation;
    public final android.widget.ImageView ivLocationInput;
    public final android.widget.ImageView ivStartLocation;
    public final android.widget.ImageView ivStartLocationInput;
    public final android.widget.RelativeLayout layoutLocation;
    public final android.widget.LinearLayout layoutStart;
    public final android.widget.LinearLayout llHotSpot;
    public final android.widget.LinearLayout llLocation;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final androidx.recyclerview.widget.RecyclerView rvHotSpot;
    /**
     * Typed as the library's NoScrollRecyclerView rather than RecyclerView, unlike rvHotSpot and
     * rvSelected, so callers can use members that type adds.
     */
    public final com.base.library.widget.NoScrollRecyclerView rvRecommended;
    public final androidx.recyclerview.widget.RecyclerView rvSelected;
    public final android.view.View statusBar;
    public final android.widget.TextView refreshingText;
    public final android.widget.TextView tvCreateItinerary;
    public final android.widget.TextView tvLocationTip;
    public final android.widget.TextView tvClear;
    public final android.widget.TextView tvRefresh;
    public final android.widget.TextView tvStartCity;
    /**
     * Neither final nor set by the constructor, so it stays null until something assigns it.
     */
    public com.zalvarex.itinerary.viewModel.CustomizedItineraryV2ViewModel mViewModel;

    /**
     * Parameters after _localFieldCount are assigned by position. Many share a type (five
     * ImageViews, six TextViews), so a caller that swaps two of them still compiles but binds the
     * wrong views.
     */
    public ActivityCustomizedItineraryV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout clBottom
            , androidx.constraintlayout.widget.ConstraintLayout clRecommend
            , androidx.constraintlayout.widget.ConstraintLayout clStart
            , com.zalvarex.itinerary.databinding.LayoutSelectDateOrDaysBinding includeDate
            , com.zalvarex.itinerary.databinding.LayoutCustomizedItinearayVehicleBinding includeTravelType
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivLocation
            , android.widget.ImageView ivLocationInput
            , android.widget.ImageView ivStartLocation
            , android.widget.ImageView ivStartLocationInput
            , android.widget.RelativeLayout layoutLocation
            , android.widget.LinearLayout layoutStart
            , android.widget.LinearLayout llHotSpot
            , android.widget.LinearLayout llLocation
            , androidx.core.widget.NestedScrollView nestedScrollView
            , androidx.recyclerview.widget.RecyclerView rvHotSpot
            , com.base.library.widget.NoScrollRecyclerView rvRecommended
            , androidx.recyclerview.widget.RecyclerView rvSelected
            , android.view.View statusBar
            , android.widget.TextView refreshingText
            , android.widget.TextView tvCreateItinerary
            , android.widget.TextView tvLocationTip
            , android.widget.TextView tvClear
            , android.widget.TextView tvRefresh
            , android.widget.TextView tvStartCity
    ) {
        // The base call must come first; _localFieldCount tells ViewDataBinding how many
        // observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clRecommend = clRecommend;
        this.clStart = clStart;
        this.includeDate = includeDate;
        this.includeTravelType = includeTravelType;
        this.ivBack = ivBack;
        this.ivLocation = ivLocation;
        this.ivLocationInput = ivLocationInput;
        this.ivStartLocation = ivStartLocation;
        this.ivStartLocationInput = ivStartLocationInput;
        this.layoutLocation = layoutLocation;
        this.layoutStart = layoutStart;
        this.llHotSpot = llHotSpot;
        this.llLocation = llLocation;
        this.nestedScrollView = nestedScrollView;
        this.rvHotSpot = rvHotSpot;
        this.rvRecommended = rvRecommended;
        this.rvSelected = rvSelected;
        this.statusBar = statusBar;
        this.refreshingText = refreshingText;
        this.tvCreateItinerary = tvCreateItinerary;
        this.tvLocationTip = tvLocationTip;
        this.tvClear = tvClear;
        this.tvRefresh = tvRefresh;
        this.tvStartCity = tvStartCity;
    }

    /**
     * Only declared here; nothing in this class writes mViewModel, so what a call stores and
     * rebinds depends on the subclass.
     */
    public abstract void setViewModel(com.zalvarex.itinerary.viewModel.CustomizedItineraryV2ViewModel viewModel);
}
