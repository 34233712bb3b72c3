/*
 * Abstract holder for a bank-type row: the bank icon, a second image and the CanSignBank shown.
 * Subclasses supply the views and implement setCanSignBank to store the bank and bind it.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.bean.CanSignBank;

public abstract class BankcardItemBankTypeBinding extends ViewDataBinding {
  public final DyeAbsorptionImageView bankIcon;

  public final ImageView moreIcon;

  public CanSignBank mCanSignBank;

  public BankcardItemBankTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DyeAbsorptionImageView bankIcon, ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankIcon = bankIcon;
    this.moreIcon = moreIcon;
  }

  public abstract void setCanSignBank(CanSignBank canSignBank);
}
