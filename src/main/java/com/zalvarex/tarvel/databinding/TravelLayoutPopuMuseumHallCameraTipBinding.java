/*
 * Stores final references to the message text and the marker image of the camera tip popup, which
 * a concrete subclass passes in after locating them in the inflated view tree.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelLayoutPopuMuseumHallCameraTipBinding extends ViewDataBinding {

    // views
    public final TextView messageText;
    public final TintImageView popuMarkerImage;

public TravelLayoutPopuMuseumHallCameraTipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView messageText
      , TintImageView popuMarkerImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.popuMarkerImage = popuMarkerImage;
   }
}
