/*
 * Holds the single title view of a target location head item, which the generated subclass
 * supplies.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTargetLocationHeadTitleBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public ItemTargetLocationHeadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
    ) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
