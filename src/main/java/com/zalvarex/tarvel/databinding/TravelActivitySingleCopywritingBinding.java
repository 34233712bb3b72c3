/*
 * Declares the view handles for the single-copywriting screen: an included audio-control binding,
 * a content RelativeLayout, an introduction TextView and a content FrameLayout. The constructor
 * only stores the views it is given, which TravelActivitySingleCopywritingBindingImpl finds in the
 * inflated layout.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelActivitySingleCopywritingBinding extends ViewDataBinding {
  public final TravelLayoutAudioControlBinding audioControl;

  public final RelativeLayout layoutContent;

  public final TextView tvIntroduction;

  public final FrameLayout viewContent;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 1, which reserves one
   * observed slot for the included audio control.
   */
  public TravelActivitySingleCopywritingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TravelLayoutAudioControlBinding audioControl,
      RelativeLayout layoutContent, TextView tvIntroduction, FrameLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioControl = audioControl;
    this.layoutContent = layoutContent;
    this.tvIntroduction = tvIntroduction;
    this.viewContent = viewContent;
  }
}
