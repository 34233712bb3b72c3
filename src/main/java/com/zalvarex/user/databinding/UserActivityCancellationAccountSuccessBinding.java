/*
 * Declares an abstract binding that holds the success button of a cancellation-success layout and
 * binds no variables.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class UserActivityCancellationAccountSuccessBinding extends ViewDataBinding {
  public final Button successButton;

  public UserActivityCancellationAccountSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button successButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successButton = successButton;
  }
}
