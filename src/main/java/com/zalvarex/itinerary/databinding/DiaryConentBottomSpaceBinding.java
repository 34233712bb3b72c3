/*
 * Carries no view fields; subclasses only forward the binding component, root view and local field
 * count to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Blank space below the diary details.
 */
public abstract class DiaryConentBottomSpaceBinding extends ViewDataBinding {

    public DiaryConentBottomSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
