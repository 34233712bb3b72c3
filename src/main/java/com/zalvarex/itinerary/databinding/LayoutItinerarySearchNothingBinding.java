/*
 * Binding base for the empty state of the itinerary search; it has no view fields and forwards its
 * arguments to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Empty state of the itinerary search.
 */
public abstract class LayoutItinerarySearchNothingBinding extends ViewDataBinding {

    public LayoutItinerarySearchNothingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
