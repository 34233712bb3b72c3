/*
 * Holds final references to one luggage-warehouse child item's name TextView, check ImageView and
 * a plain divider View; a subclass resolves them and passes them, in that order, to the
 * constructor, which only stores them.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One goods of a warehouse group: name, check icon and divider.
 */
public abstract class ItemLuggagewarehousechildadapterBinding extends ViewDataBinding {
    public final android.widget.TextView itemText;
    public final android.widget.ImageView itemCheck;
    public final android.view.View divider;

    public ItemLuggagewarehousechildadapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView itemText
            , android.widget.ImageView itemCheck
            , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
        this.itemCheck = itemCheck;
        this.divider = divider;
    }
}
