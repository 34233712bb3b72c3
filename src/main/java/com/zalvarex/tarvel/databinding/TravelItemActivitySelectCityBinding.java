package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of travel_item_activity_select_city; no code reads its views, so it binds none.
 */
public abstract class TravelItemActivitySelectCityBinding extends ViewDataBinding {


    public TravelItemActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
