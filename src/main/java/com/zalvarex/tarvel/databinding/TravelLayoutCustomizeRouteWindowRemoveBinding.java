package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;

/**
 * Base binding of the map window removing a spot from the custom route.
 */
public abstract class TravelLayoutCustomizeRouteWindowRemoveBinding extends ViewDataBinding {

    @NonNull
    public final TintTexView tvRemove;

    public TravelLayoutCustomizeRouteWindowRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount, TintTexView tvRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRemove = tvRemove;
    }
}
