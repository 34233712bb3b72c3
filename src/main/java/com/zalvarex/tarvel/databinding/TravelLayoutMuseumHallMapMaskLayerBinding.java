/*
 * Stores final references to the three image views of the map mask layer: the tips image and the
 * location permission and refresh buttons. A concrete subclass finds them in the inflated tree and
 * passes them to the constructor in this order.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelLayoutMuseumHallMapMaskLayerBinding extends ViewDataBinding {

    // views
    public final ImageView locationPermissionButton;
    public final ImageView locationRefreshButton;
    public final ImageView tipsImage;

public TravelLayoutMuseumHallMapMaskLayerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView locationPermissionButton
      , ImageView locationRefreshButton
      , ImageView tipsImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationPermissionButton = locationPermissionButton;
    this.locationRefreshButton = locationRefreshButton;
    this.tipsImage = tipsImage;
   }
}
