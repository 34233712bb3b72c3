/*
 * Keeps one final reference per widget of the login layout. A subclass finds the widgets in the
 * inflated tree and hands them in after ViewDataBinding has been given the component, root and
 * field count.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the SMS login screen, all found by id. The binding has no variables.
 */
public abstract class UserActivityLoginBinding extends ViewDataBinding {
  public final Button btnLogin;

  public final CheckBox cbAgreement;

  public final EditText etCode;

  public final EditText etPhone;

  public final ImageView ivLogo;

  public final TextView tvAgreement;

  public final TextView tvSendCode;

  /**
   * The two EditTexts and the two TextViews share types, so an argument swap among them would
   * compile yet wire the wrong view.
   */
  public UserActivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, CheckBox cbAgreement, EditText etCode,
      EditText etPhone, ImageView ivLogo, TextView tvAgreement, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.tvAgreement = tvAgreement;
    this.tvSendCode = tvSendCode;
  }
}
