package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Map marker card of the footprint map: place name and count. FootprintClusterOverlay finds the views by id.
 */
public abstract class LayoutCardMarkderBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView countText;

    public LayoutCardMarkderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.countText = countText;
    }
}
