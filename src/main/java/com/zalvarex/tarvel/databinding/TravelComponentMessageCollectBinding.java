/*
 * Exposes four views of a message card (a query button's text, an image, a feedback layout and the
 * tvCollectScenics text) as final fields set once by the constructor from views a subclass
 * supplies.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelComponentMessageCollectBinding extends ViewDataBinding {
  public final TextView queryButton;

  public final ImageView image;

  public final RelativeLayout feedbackLayout;

  public final TextView tvCollectScenics;

  public TravelComponentMessageCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView queryButton, ImageView image, RelativeLayout feedbackLayout,
      TextView tvCollectScenics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryButton = queryButton;
    this.image = image;
    this.feedbackLayout = feedbackLayout;
    this.tvCollectScenics = tvCollectScenics;
  }
}
