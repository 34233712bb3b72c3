/*
 * Holds the mRoutePlanning value for a route planning history item and passes construction to
 * ViewDataBinding; it declares no view fields, leaving those to the subclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.RoutePlanningBean;

public abstract class TravelItemFragmentRoutePlanningHistoryBinding extends ViewDataBinding {
    public RoutePlanningBean mRoutePlanning;

    public TravelItemFragmentRoutePlanningHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
