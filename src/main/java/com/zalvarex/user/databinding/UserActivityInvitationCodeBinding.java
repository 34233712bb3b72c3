package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the invitation code page. The tip line under the input is bound to the text variable.
 */
public abstract class UserActivityInvitationCodeBinding extends ViewDataBinding {
  public final Button btnSend;

  public final EditText etCode;

  public final ImageView ivClose;

  /**
   * Set through setText, which marks the binding dirty and schedules a rebind.
   */
  public CharSequence mText;

  public UserActivityInvitationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, EditText etCode, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etCode = etCode;
    this.ivClose = ivClose;
  }

  public abstract void setText(CharSequence text);
}
