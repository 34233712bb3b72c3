/*
 * Binding base for the header row with a search entry; it has no view fields and forwards its
 * arguments to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Header row with a search entry.
 */
public abstract class LayoutHeaderSearchBinding extends ViewDataBinding {

    public LayoutHeaderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
