package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plain header row.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
