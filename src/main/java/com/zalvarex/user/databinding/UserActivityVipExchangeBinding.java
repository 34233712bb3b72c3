package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the VIP activation code page. The account line is bound to title and the input hint
 * line to tips.
 */
public abstract class UserActivityVipExchangeBinding extends ViewDataBinding {
  public final Button btnSend;

  public final EditText etCode;

  public final ImageView ivClose;

  public final TextView tvTips2;

  /**
   * Set through setTitle and setTips, which mark the binding dirty and schedule a rebind.
   */
  public CharSequence mTitle;

  public CharSequence mTips;

  public UserActivityVipExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, EditText etCode, ImageView ivClose, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvTips2 = tvTips2;
  }

  public abstract void setTitle(CharSequence title);

  public abstract void setTips(CharSequence tips);
}
