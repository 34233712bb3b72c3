/*
 * Gives the search screen typed, final references to the hot list and its tabs, the history area,
 * and the result panel with its type radio group and refresh layout. It also holds the bindings of
 * three included layouts (title, location and history). There are no bindable variables, so the
 * screen drives every view directly through these fields, all set once by the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the search screen: title, location and history includes, hot lists and the
 * result list with its type filter.
 */
public abstract class TravelActivitySearchV2Binding extends ViewDataBinding {

    /**
     * Binding of the included history layout; its inner views are reached through this object, as
     * with locationBinding and titleV2Binding.
     */
    @NonNull
    public final TravelLayoutSearchHistoryBinding historyBinding;
    @NonNull
    public final LinearLayout layoutHistory;
    @NonNull
    public final LinearLayout layoutHot;
    @NonNull
    public final TravelLayoutSearchLocationBinding locationBinding;
    @NonNull
    public final TravelLayoutSearchTitleV2Binding titleV2Binding;
    @NonNull
    public final ConstraintLayout layoutSearchResult;
    /**
     * These three buttons sit in rgType, and RadioGroup lets at most one of them be checked at a
     * time.
     */
    @NonNull
    public final RadioButton rbtnAll;
    @NonNull
    public final RadioButton rbtnAttractions;
    @NonNull
    public final RadioButton rbtnRegional;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final RecyclerView rvHot;
    @NonNull
    public final RecyclerView rvHotTab;
    /**
     * Typed as SmartRefreshLayout so its refresh and load-more calls need no cast.
     */
    @NonNull
    public final SmartRefreshLayout viewRefreshLayout;

    /**
     * Assigns fields in parameter order without null checks. Three RecyclerView and three
     * RadioButton parameters share types, so the order must match exactly.
     */
    public TravelActivitySearchV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TravelLayoutSearchHistoryBinding historyBinding, LinearLayout layoutHistory, LinearLayout layoutHot, TravelLayoutSearchLocationBinding locationBinding, TravelLayoutSearchTitleV2Binding titleV2Binding, ConstraintLayout layoutSearchResult, RadioButton rbtnAll, RadioButton rbtnAttractions, RadioButton rbtnRegional, RadioGroup rgType, RecyclerView rvData, RecyclerView rvHot, RecyclerView rvHotTab, SmartRefreshLayout viewRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyBinding = historyBinding;
        this.layoutHistory = layoutHistory;
        this.layoutHot = layoutHot;
        this.locationBinding = locationBinding;
        this.titleV2Binding = titleV2Binding;
        this.layoutSearchResult = layoutSearchResult;
        this.rbtnAll = rbtnAll;
        this.rbtnAttractions = rbtnAttractions;
        this.rbtnRegional = rbtnRegional;
        this.rgType = rgType;
        this.rvData = rvData;
        this.rvHot = rvHot;
        this.rvHotTab = rvHotTab;
        this.viewRefreshLayout = viewRefreshLayout;
    }
}
