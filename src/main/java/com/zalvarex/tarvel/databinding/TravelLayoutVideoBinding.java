/*
 * Binds a layout that exposes no views beyond the root held by ViewDataBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelLayoutVideoBinding extends ViewDataBinding {
    public TravelLayoutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
