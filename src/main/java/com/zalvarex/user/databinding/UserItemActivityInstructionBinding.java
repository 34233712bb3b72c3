/*
 * Declares the image-URL variable of the instruction item: mImageUrl holds the value, and
 * subclasses implement setImageUrl to store it and schedule a rebind. No views are exposed here.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemActivityInstructionBinding extends ViewDataBinding {
  public String mImageUrl;

  public UserItemActivityInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}
