/*
 * Declares the three views of the cancel dialog layout: a cancel text view, a continue button and
 * the dialog's LinearLayout container. No variables are bound to this layout.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BankcardDialogCancelVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llDialog;

  public BankcardDialogCancelVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, Button btnContinue, LinearLayout llDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.btnContinue = btnContinue;
    this.llDialog = llDialog;
  }
}
