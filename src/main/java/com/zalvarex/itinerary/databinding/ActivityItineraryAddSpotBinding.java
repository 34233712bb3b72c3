/*
 * Declares the typed references for the add-spot screen: two recycler lists, a refresh container,
 * a bottom bar with text views, and a nested binding for the included search title. A concrete
 * subclass locates these objects and passes them through the constructor, which assigns each one
 * to its final field.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityItineraryAddSpotBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final android.widget.FrameLayout flSpot;
    /**
     * A nested binding for an included layout, not a view; its own views are reached through this
     * object.
     */
    @NonNull
    public final com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding layoutSearchTitle;
    @NonNull
    public final android.widget.ImageView ivShadow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpot;
    @NonNull
    public final android.widget.TextView tvComplete;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvRecommend;
    /**
     * The pull-to-refresh container from the SmartRefreshLayout library that wraps rvData in the
     * layout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout;
    /**
     * Callers must pass the objects in exactly this parameter order, because each argument is
     * stored into the field of the same position.
     */
    public ActivityItineraryAddSpotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , android.widget.FrameLayout flSpot
        , com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding layoutSearchTitle
        , android.widget.ImageView ivShadow
        , androidx.recyclerview.widget.RecyclerView rvData
        , androidx.recyclerview.widget.RecyclerView rvSpot
        , android.widget.TextView tvComplete
        , android.widget.TextView tvCount
        , android.widget.TextView tvRecommend
        , com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout
    ) {
        // _localFieldCount sets how many observed local fields the base class tracks; the subclass
        // passes 1, for layoutSearchTitle.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.flSpot = flSpot;
        this.layoutSearchTitle = layoutSearchTitle;
        this.ivShadow = ivShadow;
        this.rvData = rvData;
        this.rvSpot = rvSpot;
        this.tvComplete = tvComplete;
        this.tvCount = tvCount;
        this.tvRecommend = tvRecommend;
        this.viewRefreshLayout = viewRefreshLayout;
    }

}
