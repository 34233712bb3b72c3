package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Generic empty state.
 */
public abstract class LayoutNothingBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public LayoutNothingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
