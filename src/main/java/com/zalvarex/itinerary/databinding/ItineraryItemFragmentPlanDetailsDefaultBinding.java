/*
 * Base type for the spot-row binding of the plan (default form). It adds no view fields of its own
 * and hands its three arguments straight to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Spot row of the plan (default form).
 */
public abstract class ItineraryItemFragmentPlanDetailsDefaultBinding extends ViewDataBinding {

    public ItineraryItemFragmentPlanDetailsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
