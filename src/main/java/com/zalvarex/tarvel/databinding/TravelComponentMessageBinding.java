/*
 * Holds a single FrameLayout, messageFrame, passed in by a subclass and assigned once in the
 * constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TravelComponentMessageBinding extends ViewDataBinding {
  public final FrameLayout messageFrame;

  public TravelComponentMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout messageFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageFrame = messageFrame;
  }
}
