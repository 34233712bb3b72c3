/*
 * Base for the default day row binding, with no view fields; the subclass passes the root and
 * field count on to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Day row of the plan (default form).
 */
public abstract class ItineraryItemFragmentPlanDayDefaultBinding extends ViewDataBinding {

    public ItineraryItemFragmentPlanDayDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
