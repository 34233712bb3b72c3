/*
 * Binding base for the plain header row; it keeps no view fields and passes its arguments straight
 * to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plain header row.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {

    public LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
