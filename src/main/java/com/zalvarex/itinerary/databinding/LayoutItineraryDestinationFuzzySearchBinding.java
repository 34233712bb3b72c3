/*
 * Binding base for the fuzzy suggestion layout of the destination search; it declares no view
 * fields and only forwards to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Fuzzy suggestions of the destination search.
 */
public abstract class LayoutItineraryDestinationFuzzySearchBinding extends ViewDataBinding {

    public LayoutItineraryDestinationFuzzySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
