/*
 * Gathers the location search views for a custom itinerary. Three nested bindings cover the search
 * title, the current-city block and the history block; plain containers hold the hot places and
 * the results, and the results sit in a refresh wrapper. Each reference is final and is stored
 * once in the constructor, after the component, root and watched-field count go to
 * ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Location search for the custom itinerary: the search title, the current city, the history with hot places, and the results.
 */
public abstract class ActivityItinerarySearchLocationBinding extends ViewDataBinding {
    public final com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding layoutHistory;
    public final android.widget.LinearLayout llSearchContent;
    public final android.widget.LinearLayout layoutHot;
    /**
     * A nested binding for the current-city block, so the city label and its controls are read
     * through layoutLocation.
     */
    public final com.zalvarex.itinerary.databinding.ItineraryLayoutSearchLocationBinding layoutLocation;
    public final com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding layoutSearch;
    public final android.widget.FrameLayout layoutResult;
    public final androidx.recyclerview.widget.RecyclerView rvResult;
    /**
     * The refresh wrapper belongs to a third-party library, which owns its pull and load
     * behaviour.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout;

    /**
     * Three nested bindings of different types come first, so mixing them up fails to compile. The
     * two LinearLayout arguments, llSearchContent and layoutHot, are the ones that can be silently
     * swapped.
     */
    public ActivityItinerarySearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding layoutHistory
            , android.widget.LinearLayout llSearchContent
            , android.widget.LinearLayout layoutHot
            , com.zalvarex.itinerary.databinding.ItineraryLayoutSearchLocationBinding layoutLocation
            , com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding layoutSearch
            , android.widget.FrameLayout layoutResult
            , androidx.recyclerview.widget.RecyclerView rvResult
            , com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHistory = layoutHistory;
        this.llSearchContent = llSearchContent;
        this.layoutHot = layoutHot;
        this.layoutLocation = layoutLocation;
        this.layoutSearch = layoutSearch;
        this.layoutResult = layoutResult;
        this.rvResult = rvResult;
        this.viewRefreshLayout = viewRefreshLayout;
    }
}
