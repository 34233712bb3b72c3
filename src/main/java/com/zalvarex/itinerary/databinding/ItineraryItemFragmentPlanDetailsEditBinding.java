/*
 * Base type for the spot-row binding of the plan (edit form). It defines no views of its own and
 * only forwards the component, root and local field count to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Spot row of the plan (edit form).
 */
public abstract class ItineraryItemFragmentPlanDetailsEditBinding extends ViewDataBinding {

    public ItineraryItemFragmentPlanDetailsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
