/*
 * Holds a final reference to the location row's TextView, set once by a subclass through the
 * constructor, so callers can write the location text without looking it up.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the current location row.
 */
public abstract class TravelLayoutSearchLocationBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLocation;

    public TravelLayoutSearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLocation = tvLocation;
    }
}
