/*
 * Holds two TextView fields and a GridLayout for one stop's album block, all supplied by a
 * subclass constructor; filling the grid with photo cells is left to code outside the binding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Album block of one stop: the stop number and name and its photo grid.
 */
public abstract class ItemAblumSpotBinding extends ViewDataBinding {
    public final android.widget.TextView tvStation;
    public final android.widget.TextView tvName;
    public final android.widget.GridLayout glPhotos;

    public ItemAblumSpotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvStation
            , android.widget.TextView tvName
            , android.widget.GridLayout glPhotos
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStation = tvStation;
        this.tvName = tvName;
        this.glPhotos = glPhotos;
    }
}
