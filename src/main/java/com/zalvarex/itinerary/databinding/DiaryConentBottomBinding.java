/*
 * Holds no view references; it only passes the binding component, root and field count up to
 * ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bottom end of the diary details list.
 */
public abstract class DiaryConentBottomBinding extends ViewDataBinding {

    public DiaryConentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
