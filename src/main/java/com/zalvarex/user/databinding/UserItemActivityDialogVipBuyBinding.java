/*
 * Exposes three views of a VIP purchase item, two ImageViews and a TextView, and holds the
 * FunctionBean that the item shows. The views are final and set once by the constructor. The bean
 * field stays null until a subclass setter assigns it, because this type declares no setter of its
 * own.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class UserItemActivityDialogVipBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  public FunctionBean mFunctionBean;

  @NonNull
  public final TextView tvName;

  public UserItemActivityDialogVipBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
