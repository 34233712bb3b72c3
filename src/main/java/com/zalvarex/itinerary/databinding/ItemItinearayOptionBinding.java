/*
 * Holds the option's CheckedTextView plus the two values it shows: mData for the text and mChecked
 * for the state. Subclasses implement setData and setChecked to store a value and schedule a
 * rebind.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One travel preference option; data is its text and checked its state.
 */
public abstract class ItemItinearayOptionBinding extends ViewDataBinding {
    public final android.widget.CheckedTextView checkBox;
    public java.lang.String mData;
    public java.lang.Boolean mChecked;

    public ItemItinearayOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckedTextView checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setData(java.lang.String data);

    public abstract void setChecked(java.lang.Boolean checked);
}
