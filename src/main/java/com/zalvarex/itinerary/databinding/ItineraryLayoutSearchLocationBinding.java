/*
 * Base type for the location-search binding. It holds one view, the current-city TextView, set
 * once by the constructor.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Current location line of the location search.
 */
public abstract class ItineraryLayoutSearchLocationBinding extends ViewDataBinding {
    public final android.widget.TextView tvCurrentCity;

    /**
     * The TextView argument becomes tvCurrentCity unchanged.
     */
    public ItineraryLayoutSearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvCurrentCity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCurrentCity = tvCurrentCity;
    }
}
