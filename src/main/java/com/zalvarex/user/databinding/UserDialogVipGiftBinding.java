package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the free VIP gift dialog, all found by id. The component sets the text and the click
 * handlers itself.
 */
public abstract class UserDialogVipGiftBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final ImageView ivReceive;

  public final TextView tvContent;

  public UserDialogVipGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivReceive, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivReceive = ivReceive;
    this.tvContent = tvContent;
  }
}
