/*
 * Declares an abstract binding for a layout with no bound views or variables; its constructor only
 * passes its arguments to ViewDataBinding.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserActivityAlgorithmFilingBinding extends ViewDataBinding {
  public UserActivityAlgorithmFilingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
