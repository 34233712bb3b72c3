/*
 * Typed holder for one hot spot row of a custom itinerary: an image, a name text, a description
 * text and a CheckBox. The subclass resolves these four views from the layout and passes them to
 * this constructor in that order. The final fields keep them for the binding's lifetime.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One hot spot of the custom itinerary: picture, name, summary and check box.
 */
public abstract class ItemItineraryCustomerStep2HotBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.CheckBox checkBox;

    public ItemItineraryCustomerStep2HotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.TextView titleText
            , android.widget.TextView descriptionText
            , android.widget.CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.checkBox = checkBox;
    }
}
