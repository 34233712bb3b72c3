/*
 * Gives typed access to a message row's views: an ImageView, a RelativeLayout container and three
 * TextViews. It also holds the MessageTypeBean shown in the row. The views are final and assigned
 * once in the constructor, while mMessageType stays null until a subclass implements
 * setMessageType and assigns it.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.bean.MessageTypeBean;

public abstract class UserItemActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public MessageTypeBean mMessageType;

  public UserItemActivityMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout rlContainer, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setMessageType(@Nullable MessageTypeBean messageType);
}
