/*
 * Binding base for the diary details title row, exposing the title TextView as titleText; the
 * subclass passes that view in and the other arguments go to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Title row of the diary details list.
 */
public abstract class LayoutItineraryDirayTitleBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public LayoutItineraryDirayTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
