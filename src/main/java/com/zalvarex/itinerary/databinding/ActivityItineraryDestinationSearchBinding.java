/*
 * Collects the destination search views: the search title and history blocks as nested bindings,
 * plus the plain containers, the result list and its refresh wrapper. The constructor passes the
 * first three arguments up to ViewDataBinding, then stores each reference once in a final field
 * that callers read directly.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Destination search: the search title, the history with hot destinations, and the result list.
 */
public abstract class ActivityItineraryDestinationSearchBinding extends ViewDataBinding {
    /**
     * A nested binding. The views inside the history block are reached through this object's own
     * fields, not through this class.
     */
    public final com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding layoutHistory;
    public final android.widget.LinearLayout llHistory;
    public final android.widget.LinearLayout layoutHot;
    /**
     * Also a nested binding, for the search title block, so its input and buttons live on
     * layoutSearch.
     */
    public final com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding layoutSearch;
    public final android.widget.FrameLayout layoutResult;
    public final androidx.recyclerview.widget.RecyclerView rvResult;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout;

    /**
     * Arguments are assigned by position. llHistory and layoutHot are both LinearLayout, so
     * swapping them at the call site would go unnoticed by the compiler.
     */
    public ActivityItineraryDestinationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding layoutHistory
            , android.widget.LinearLayout llHistory
            , android.widget.LinearLayout layoutHot
            , com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding layoutSearch
            , android.widget.FrameLayout layoutResult
            , androidx.recyclerview.widget.RecyclerView rvResult
            , com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHistory = layoutHistory;
        this.llHistory = llHistory;
        this.layoutHot = layoutHot;
        this.layoutSearch = layoutSearch;
        this.layoutResult = layoutResult;
        this.rvResult = rvResult;
        this.viewRefreshLayout = viewRefreshLayout;
    }
}
