/*
 * Binding base for the section title row of itinerary lists, exposing the title TextView as
 * titleText and forwarding the other arguments to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Section title row of itinerary lists.
 */
public abstract class LayoutItineraryTitleBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public LayoutItineraryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
