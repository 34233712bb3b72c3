/*
 * Base type for the hot-places binding of the location search. It exposes the root LinearLayout,
 * the region-menu RecyclerView and the content RecyclerView as final fields, all set once by the
 * constructor.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Hot places of the location search: the menu of regions and their places.
 */
public abstract class ItinetaryFragmentCustomizedSearchHotBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView rvMenu;
    public final androidx.recyclerview.widget.RecyclerView rvContent;

    /**
     * Stores the three views as given; the root container is also passed in as a field here.
     */
    public ItinetaryFragmentCustomizedSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView rvMenu
            , androidx.recyclerview.widget.RecyclerView rvContent
    ) {
        // The parent constructor runs before any of the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rvMenu = rvMenu;
        this.rvContent = rvContent;
    }
}
