/*
 * Holds final references to one luggage-warehouse item's check ImageView, title TextView and
 * expand ImageView; a subclass resolves the three views and passes them, in that order, to the
 * constructor, which only stores them.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One goods group of the warehouse: check icon, name and expand icon.
 */
public abstract class ItemLuggagewarehouseBinding extends ViewDataBinding {
    public final android.widget.ImageView checkIcon;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView expandIcon;

    public ItemLuggagewarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView checkIcon
            , android.widget.TextView titleText
            , android.widget.ImageView expandIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.expandIcon = expandIcon;
    }
}
