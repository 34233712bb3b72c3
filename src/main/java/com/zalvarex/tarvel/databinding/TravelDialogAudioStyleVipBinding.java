/*
 * Holds two ImageViews, firstImage and secondImage, from an audio style dialog layout as final
 * fields assigned once by the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogAudioStyleVipBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public TravelDialogAudioStyleVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
