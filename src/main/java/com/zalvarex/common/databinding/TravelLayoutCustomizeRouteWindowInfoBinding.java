package com.zalvarex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of travel_layout_customize_route_window_info: the map info window frame (content area and close button) that ClusterInfoWindowAdapter fills.
 */
public abstract class TravelLayoutCustomizeRouteWindowInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layoutContext;
    @NonNull
    public final android.widget.ImageView ivClose;

    public TravelLayoutCustomizeRouteWindowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout layoutContext, android.widget.ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContext = layoutContext;
        this.ivClose = ivClose;
    }
}
