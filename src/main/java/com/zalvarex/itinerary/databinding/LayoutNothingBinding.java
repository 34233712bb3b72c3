/*
 * Binding base for the generic empty state; no view fields, only a constructor that forwards to
 * ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Generic empty state.
 */
public abstract class LayoutNothingBinding extends ViewDataBinding {

    public LayoutNothingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
