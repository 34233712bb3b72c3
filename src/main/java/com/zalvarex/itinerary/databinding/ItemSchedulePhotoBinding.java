/*
 * Holds the single ImageView of a schedule photo item, supplied by the generated subclass.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSchedulePhotoBinding extends ViewDataBinding {
    public final android.widget.ImageView photoView;

    public ItemSchedulePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView photoView
    ) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }
}
