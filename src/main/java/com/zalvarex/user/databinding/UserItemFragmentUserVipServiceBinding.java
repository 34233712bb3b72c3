/*
 * Holds the image and text views of one item layout, plus the FunctionBean they show; the subclass
 * finds the views and copies the bean's image and name into them.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class UserItemFragmentUserVipServiceBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView name;

  /**
   * Written by setFunction in the subclass and read on the next rebind.
   */
  public FunctionBean mFunction;

  public UserItemFragmentUserVipServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }
}
