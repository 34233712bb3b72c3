/*
 * Binding base for one footprint figure, exposing the value and label TextViews passed in by the
 * subclass constructor; it stores them as final fields and forwards the rest to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One figure of the footprint sheet: its value over its label.
 */
public abstract class LayoutItemMapDataBinding extends ViewDataBinding {
    public final android.widget.TextView tvValue;
    public final android.widget.TextView tvLabel;

    public LayoutItemMapDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvValue
            , android.widget.TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvValue = tvValue;
        this.tvLabel = tvLabel;
    }
}
