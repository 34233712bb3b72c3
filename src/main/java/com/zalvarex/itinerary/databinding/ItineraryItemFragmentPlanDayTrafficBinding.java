/*
 * Base type for the day-row binding of the plan (traffic form). It declares no view fields and
 * only forwards the component, root and field count to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Day row of the plan (traffic form).
 */
public abstract class ItineraryItemFragmentPlanDayTrafficBinding extends ViewDataBinding {

    public ItineraryItemFragmentPlanDayTrafficBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
