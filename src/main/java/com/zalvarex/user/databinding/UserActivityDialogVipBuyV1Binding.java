/*
 * Declares the abstract binding for a dialog layout with close, dialog and share images, a dialog
 * container and a background view. Each is a final field that a subclass constructor fills once,
 * and no bound variables are declared.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class UserActivityDialogVipBuyV1Binding extends ViewDataBinding {
  public final ImageView closeImage;

  public final ImageView dialogImage;

  public final ImageView shareImage;

  public final LinearLayout dialogLayout;

  public final View backgroundView;

  public UserActivityDialogVipBuyV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, ImageView dialogImage, ImageView shareImage,
      LinearLayout dialogLayout, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.dialogImage = dialogImage;
    this.shareImage = shareImage;
    this.dialogLayout = dialogLayout;
    this.backgroundView = backgroundView;
  }
}
