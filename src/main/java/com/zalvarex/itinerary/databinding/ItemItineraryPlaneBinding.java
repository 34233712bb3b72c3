/*
 * Holds final references to the views of one itinerary item: the ConstraintLayout container, the
 * city ImageView, and four TextViews for title, days, place count and destination. The constructor
 * assigns each argument once, so the fields point at the same views for the binding's lifetime; a
 * subclass resolves the views and passes them in.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One recommended itinerary: city picture, title, days, place count and destination.
 */
public abstract class ItemItineraryPlaneBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final android.widget.ImageView cityImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView daysText;
    public final android.widget.TextView addressCountText;
    public final android.widget.TextView endText;

    public ItemItineraryPlaneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout itemLayout
            , android.widget.ImageView cityImage
            , android.widget.TextView titleText
            , android.widget.TextView daysText
            , android.widget.TextView addressCountText
            , android.widget.TextView endText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.cityImage = cityImage;
        this.titleText = titleText;
        this.daysText = daysText;
        this.addressCountText = addressCountText;
        this.endText = endText;
    }
}
