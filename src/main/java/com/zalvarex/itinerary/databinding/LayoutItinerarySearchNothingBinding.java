package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Empty state of the itinerary search.
 */
public abstract class LayoutItinerarySearchNothingBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView titleText;

    public LayoutItinerarySearchNothingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
    }
}
