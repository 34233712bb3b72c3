/*
 * Base for the edit-form day row binding, with no view fields; the subclass passes the root and
 * field count on to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Day row of the plan (edit form).
 */
public abstract class ItineraryItemFragmentPlanDayEditBinding extends ViewDataBinding {

    public ItineraryItemFragmentPlanDayEditBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
