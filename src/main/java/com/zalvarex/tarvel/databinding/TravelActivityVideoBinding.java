/*
 * Holds the three views of a video layout (a card, a close image and a MyJzvdStd player) as final
 * fields, which the constructor assigns from views supplied by a subclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.MyJzvdStd;

public abstract class TravelActivityVideoBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView closeImage;

  public final MyJzvdStd videoPlayer;

  public TravelActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView closeImage, MyJzvdStd videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeImage = closeImage;
    this.videoPlayer = videoPlayer;
  }
}
