/*
 * Typed holder for the city title text view of the footprint list, set once by the subclass
 * constructor and kept final afterward.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * City title of the footprint list.
 */
public abstract class ItemFootprintTitleBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public ItemFootprintTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
