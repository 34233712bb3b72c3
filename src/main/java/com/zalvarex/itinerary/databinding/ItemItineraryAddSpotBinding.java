/*
 * Typed holder for one spot row that can be added to a plan: its picture, its name text and a
 * CheckedTextView for the selection mark. The subclass finds the three views and passes them to
 * this constructor once.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One spot that can be added to the plan: picture, name and check mark.
 */
public abstract class ItemItineraryAddSpotBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView titleText;
    public final android.widget.CheckedTextView checkBox;

    public ItemItineraryAddSpotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image
            , android.widget.TextView titleText
            , android.widget.CheckedTextView checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.checkBox = checkBox;
    }
}
