/*
 * Declares the abstract binding for a login-success dialog layout. It holds the close image,
 * dialog image, dialog container and background view as final fields that a subclass constructor
 * sets once, and it declares no bound variables.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class UserActivityDialogLoginSuccessBinding extends ViewDataBinding {
  public final ImageView closeImage;

  public final ImageView dialogImage;

  public final LinearLayout dialogLayout;

  public final View backgroundView;

  public UserActivityDialogLoginSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, ImageView dialogImage, LinearLayout dialogLayout,
      View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.dialogImage = dialogImage;
    this.dialogLayout = dialogLayout;
    this.backgroundView = backgroundView;
  }
}
