/*
 * Declares the add-card result layout's action button and its AddCardResult variable, leaving
 * setCardResult to the implementation subclass. That subclass fills the button text, the result
 * icon and the result text from the result.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.payment.bean.AddCardResult;

public abstract class BankcardAddBankcardResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  // variables
  public AddCardResult mCardResult;

  public BankcardAddBankcardResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  public abstract void setCardResult(@Nullable AddCardResult cardResult);
}
