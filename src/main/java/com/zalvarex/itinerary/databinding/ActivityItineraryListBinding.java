/*
 * Exposes the itinerary list views as final fields, so a screen can wire its list, refresh wrapper
 * and the two bottom actions without id lookups. The constructor gives ViewDataBinding the
 * component, root and watched-field count, then stores each view as passed.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * My itineraries: the refreshable list and the bottom bar with the new and import buttons.
 */
public abstract class ActivityItineraryListBinding extends ViewDataBinding {
    public final android.widget.TextView btnAdd;
    public final android.widget.TextView btnImport;
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    public final android.widget.RelativeLayout rlAdd;
    public final android.widget.RelativeLayout rlImport;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout;

    /**
     * Both buttons are TextView and both wrappers are RelativeLayout, so the order btnAdd,
     * btnImport, rlAdd, rlImport at the call site alone decides which view each field receives.
     */
    public ActivityItineraryListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnAdd
            , android.widget.TextView btnImport
            , androidx.constraintlayout.widget.ConstraintLayout clBottom
            , android.widget.RelativeLayout rlAdd
            , android.widget.RelativeLayout rlImport
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnImport = btnImport;
        this.clBottom = clBottom;
        this.rlAdd = rlAdd;
        this.rlImport = rlImport;
        this.recyclerView = recyclerView;
        this.viewRefreshLayout = viewRefreshLayout;
    }
}
