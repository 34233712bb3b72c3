/*
 * Binding base for the footprint sheet's title line, holding the title TextView as titleText; it
 * stores the view handed in and forwards the other arguments to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Title line of the footprint sheet.
 */
public abstract class LayoutItineraryFootprintTitleBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public LayoutItineraryFootprintTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
