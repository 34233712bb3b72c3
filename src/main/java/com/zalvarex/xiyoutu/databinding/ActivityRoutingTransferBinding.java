package com.zalvarex.xiyoutu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The routing-transfer page shows nothing of its own: it only hands a route link to the router.
 */
public abstract class ActivityRoutingTransferBinding extends ViewDataBinding {
  public ActivityRoutingTransferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
