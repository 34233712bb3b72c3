/*
 * Base binding type for the check-in screen that exposes its single FrameLayout container to
 * callers. The subclass supplies both the view and the local field count.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelActivityCheckInActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public TravelActivityCheckInActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
