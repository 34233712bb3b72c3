/*
 * Abstract base for a binding with no exposed child views or variables; the constructor only
 * forwards to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTargetLocationHotTitleBinding extends ViewDataBinding {

    public ItemTargetLocationHotTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
