/*
 * Typed holder for a recommended spot tile of a custom itinerary: its picture and name text,
 * passed in once by the subclass constructor and kept in final public fields.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One recommended spot of the custom itinerary: square picture and name.
 */
public abstract class ItemItineraryCustomiedStep2RecommedBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;

    public ItemItineraryCustomiedStep2RecommedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }
}
