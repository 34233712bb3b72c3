/*
 * Gives the city selection screen typed, final references to its views, all set once by the
 * constructor. These include a hot area with its list and tabs, a letter index, and the search
 * result panel with a type radio group and refresh layout. Four included layouts are held as
 * bindings (title, location, history and city list). Having no bindable variables, the screen
 * works the views directly through these fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LetterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the city selection screen: title, location, history and city list includes, hot
 * lists, letter index and search results.
 */
public abstract class TravelActivitySelectCityBinding extends ViewDataBinding {

    @NonNull
    public final TravelLayoutSearchHistoryBinding historyBinding;
    @NonNull
    public final LinearLayout layoutTop;
    /**
     * Typed as FrameLayout here, not LinearLayout as on the search screen, so layout params given
     * to its children must be FrameLayout ones.
     */
    @NonNull
    public final FrameLayout layoutHot;
    @NonNull
    public final TravelLayoutSearchLocationBinding locationBinding;
    /**
     * Binding of the included city list layout; its inner views are reached through it.
     */
    @NonNull
    public final TravelLayoutMultipleSelectCityListBinding cityListBinding;
    @NonNull
    public final TravelLayoutSearchTitleV2Binding titleV2Binding;
    @NonNull
    public final ConstraintLayout layoutSearchResult;
    /**
     * Custom widget from the shared library, typed here so its own methods need no cast.
     */
    @NonNull
    public final LetterView letterView;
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
    @NonNull
    public final SmartRefreshLayout viewRefreshLayout;

    /**
     * Assigns each argument without checks, in the order given. Three RecyclerView and three
     * RadioButton parameters share types, so a swap would still compile.
     */
    public TravelActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, TravelLayoutSearchHistoryBinding historyBinding, LinearLayout layoutTop, FrameLayout layoutHot, TravelLayoutSearchLocationBinding locationBinding, TravelLayoutMultipleSelectCityListBinding cityListBinding, TravelLayoutSearchTitleV2Binding titleV2Binding, ConstraintLayout layoutSearchResult, LetterView letterView, RadioButton rbtnAll, RadioButton rbtnAttractions, RadioButton rbtnRegional, RadioGroup rgType, RecyclerView rvData, RecyclerView rvHot, RecyclerView rvHotTab, SmartRefreshLayout viewRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyBinding = historyBinding;
        this.layoutTop = layoutTop;
        this.layoutHot = layoutHot;
        this.locationBinding = locationBinding;
        this.cityListBinding = cityListBinding;
        this.titleV2Binding = titleV2Binding;
        this.layoutSearchResult = layoutSearchResult;
        this.letterView = letterView;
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
