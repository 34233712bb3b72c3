/*
 * Holds the sixteen views of a layout, together with the view model that a concrete binding reads
 * when it updates them. A subclass maps the inflated views, passes them to the constructor in the
 * fixed parameter order and does the actual binding. Every view field is final and marked
 * non-null, so each must be supplied at construction.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.viewModel.CustomizedItineraryStep2ViewModel;

/**
 * Abstract because binding logic, such as setViewModel, executeBindings and observer handling,
 * lives in the subclass.
 */
public abstract class FragmentCustomizedItineraryStep2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLocation;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomBar;

    @NonNull
    public final android.widget.ImageView ivHot;

    @NonNull
    public final android.widget.ImageView ivRefresh;

    @NonNull
    public final android.widget.LinearLayout llSelectedBar;

    @NonNull
    public final androidx.core.widget.NestedScrollView nsvContent;

    @NonNull
    public final android.widget.RadioButton rbStype1;

    @NonNull
    public final android.widget.RadioButton rbStype2;

    @NonNull
    public final android.widget.RadioButton rbStype3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotList;

    @NonNull
    public final com.base.library.widget.NoScrollRecyclerView rvRecommend;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelected;

    @NonNull
    public final android.widget.TextView tvClear;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvRecommend;

    @NonNull
    public final android.widget.TextView tvRefresh;

    /**
     * Set by the subclass's setViewModel and read once per executeBindings. It may be null, in
     * which case llSelectedBar ends up visible and clBottomBar hidden.
     */
    public CustomizedItineraryStep2ViewModel mViewModel;

    /**
     * Each view argument is stored exactly as given. _localFieldCount goes to ViewDataBinding to
     * size its table of observed fields, and the subclass passes 2, one for each LiveData it
     * watches.
     */
    public FragmentCustomizedItineraryStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLocation, androidx.constraintlayout.widget.ConstraintLayout clBottomBar
        , android.widget.ImageView ivHot, android.widget.ImageView ivRefresh, android.widget.LinearLayout llSelectedBar
        , androidx.core.widget.NestedScrollView nsvContent, android.widget.RadioButton rbStype1
        , android.widget.RadioButton rbStype2, android.widget.RadioButton rbStype3
        , androidx.recyclerview.widget.RecyclerView rvHotList, com.base.library.widget.NoScrollRecyclerView rvRecommend
        , androidx.recyclerview.widget.RecyclerView rvSelected, android.widget.TextView tvClear
        , android.widget.TextView tvConfirm, android.widget.TextView tvRecommend, android.widget.TextView tvRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLocation = clLocation;
        this.clBottomBar = clBottomBar;
        this.ivHot = ivHot;
        this.ivRefresh = ivRefresh;
        this.llSelectedBar = llSelectedBar;
        this.nsvContent = nsvContent;
        this.rbStype1 = rbStype1;
        this.rbStype2 = rbStype2;
        this.rbStype3 = rbStype3;
        this.rvHotList = rvHotList;
        this.rvRecommend = rvRecommend;
        this.rvSelected = rvSelected;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvRecommend = tvRecommend;
        this.tvRefresh = tvRefresh;
    }
}
