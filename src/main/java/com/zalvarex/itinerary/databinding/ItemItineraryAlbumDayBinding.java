/*
 * Typed holder for an album day header: a divider view, the day title, an explanatory text and the
 * expand icon. The fields are final and filled by the subclass constructor in this order, so a
 * header keeps its views for as long as the binding lives.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Day header of the album: the day title and the expand toggle.
 */
public abstract class ItemItineraryAlbumDayBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.TextView explainText;
    public final android.widget.ImageView expandIcon;

    public ItemItineraryAlbumDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View divider
            , android.widget.TextView titleText
            , android.widget.TextView explainText
            , android.widget.ImageView expandIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.explainText = explainText;
        this.expandIcon = expandIcon;
    }
}
