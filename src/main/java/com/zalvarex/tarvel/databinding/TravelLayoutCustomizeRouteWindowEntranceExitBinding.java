/*
 * Abstract holder of three option texts in a map window: entrance, entrance and exit, and exit. It
 * has no bound variable, and the constructor stores the views a subclass passes in.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the map window choosing a spot as entrance, exit or both.
 */
public abstract class TravelLayoutCustomizeRouteWindowEntranceExitBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvEntrance;
    @NonNull
    public final TextView tvEntranceAndExit;
    @NonNull
    public final TextView tvExit;

    /**
     * Argument order decides which option text lands in each field.
     */
    public TravelLayoutCustomizeRouteWindowEntranceExitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEntrance, TextView tvEntranceAndExit, TextView tvExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEntrance = tvEntrance;
        this.tvEntranceAndExit = tvEntranceAndExit;
        this.tvExit = tvExit;
    }
}
