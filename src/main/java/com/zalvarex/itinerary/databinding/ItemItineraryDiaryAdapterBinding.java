/*
 * Holds final references to the title TextView and photo LinearLayout of one item layout, so
 * callers reach them without lookups; a subclass finds both views and hands them to the
 * constructor in that order.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One day of the diary details: its title and up to three photos.
 */
public abstract class ItemItineraryDiaryAdapterBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout photoLayout;

    public ItemItineraryDiaryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.LinearLayout photoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.photoLayout = photoLayout;
    }
}
