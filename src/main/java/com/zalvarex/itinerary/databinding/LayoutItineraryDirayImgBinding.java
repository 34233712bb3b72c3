package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A picture row of the diary.
 */
public abstract class LayoutItineraryDirayImgBinding extends ViewDataBinding {
    public final android.widget.ImageView image;

    public LayoutItineraryDirayImgBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
