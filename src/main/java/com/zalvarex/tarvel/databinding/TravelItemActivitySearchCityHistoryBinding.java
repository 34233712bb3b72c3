package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of travel_item_activity_search_city_history; no code reads its views, so it binds
 * none.
 */
public abstract class TravelItemActivitySearchCityHistoryBinding extends ViewDataBinding {


    public TravelItemActivitySearchCityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
