/*
 * Declares a view holder with no view fields of its own, leaving only what the base binding class
 * provides.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelFragmentScenicSubMapBinding extends ViewDataBinding {
  public TravelFragmentScenicSubMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
