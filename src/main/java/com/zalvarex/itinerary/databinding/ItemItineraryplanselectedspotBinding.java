/*
 * Holds final references to the title TextView and delete ImageView of one selected-spot item; a
 * subclass resolves both views and passes them to the constructor, which stores them unchanged.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One selected spot chip with its delete icon.
 */
public abstract class ItemItineraryplanselectedspotBinding extends ViewDataBinding {
    public final android.widget.TextView title;
    public final android.widget.ImageView deleteIcon;

    public ItemItineraryplanselectedspotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title
            , android.widget.ImageView deleteIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.deleteIcon = deleteIcon;
    }
}
