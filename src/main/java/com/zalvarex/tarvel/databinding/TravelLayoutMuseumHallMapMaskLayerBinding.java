package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the map mask layer: the permission button, the refresh button and the tips image, each
 * set once in the constructor.
 */
public abstract class TravelLayoutMuseumHallMapMaskLayerBinding extends ViewDataBinding {

    // views
    public final ImageView locationPermissionButton;
    public final ImageView locationRefreshButton;
    public final ImageView tipsImage;

    // Other names the screens use for some of the views above.
    @androidx.annotation.NonNull
    public final ImageView layerTipsImage;
    @androidx.annotation.NonNull
    public final ImageView locationRetryButton;
    @androidx.annotation.NonNull
    public final ImageView refreshButton;

public TravelLayoutMuseumHallMapMaskLayerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView locationPermissionButton
      , ImageView locationRefreshButton
      , ImageView tipsImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.layerTipsImage = tipsImage;
        this.locationRetryButton = locationPermissionButton;
        this.refreshButton = locationRefreshButton;
    this.locationPermissionButton = locationPermissionButton;
    this.locationRefreshButton = locationRefreshButton;
    this.tipsImage = tipsImage;
   }
}
