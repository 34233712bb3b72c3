/*
 * Base type for the search-history block binding. It exposes the history content container, the
 * delete icon and the history RecyclerView as public final fields, which are set once by the
 * constructor from the views the subclass passes in.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Search history block: title, delete icon and the history tags.
 */
public abstract class ItineraryLayoutSearchHistoryBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutHistoryContent;
    public final android.widget.ImageView ivDeleteHistory;
    public final androidx.recyclerview.widget.RecyclerView rvHistory;

    /**
     * Stores each view argument in the field of the same position.
     */
    public ItineraryLayoutSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutHistoryContent
            , android.widget.ImageView ivDeleteHistory
            , androidx.recyclerview.widget.RecyclerView rvHistory
    ) {
        // The parent constructor runs before the fields below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHistoryContent = layoutHistoryContent;
        this.ivDeleteHistory = ivDeleteHistory;
        this.rvHistory = rvHistory;
    }
}
