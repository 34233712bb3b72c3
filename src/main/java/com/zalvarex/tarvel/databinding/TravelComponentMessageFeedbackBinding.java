/*
 * Exposes three views of a feedback message card (queryButton, image and collectLayout) as final
 * fields assigned once in the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelComponentMessageFeedbackBinding extends ViewDataBinding {
  public final TextView queryButton;

  public final ImageView image;

  public final RelativeLayout collectLayout;

  public TravelComponentMessageFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView queryButton, ImageView image, RelativeLayout collectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryButton = queryButton;
    this.image = image;
    this.collectLayout = collectLayout;
  }
}
