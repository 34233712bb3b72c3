/*
 * Abstract holder for the views of one bank-card list item and for the BankCard it shows. A
 * subclass passes the bound views into the constructor and fills mBankCard before bindings run.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.bean.BankCard;

public abstract class BankcardItemBankCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final DyeAbsorptionImageView bankIcon;

  public final TextView bankNameText;

  public final TextView cardNoText;

  public final TextView bankTypeText;

  /**
   * Starts null and is never assigned in this class; a subclass sets it, for example through
   * setBankCard, and reads it when bindings run.
   */
  public BankCard mBankCard;

  /**
   * The three TextView parameters share one type, so a caller that swaps their order still
   * compiles but writes text into the wrong view.
   */
  public BankcardItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, DyeAbsorptionImageView bankIcon, TextView bankNameText, TextView cardNoText,
      TextView bankTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bankIcon = bankIcon;
    this.bankNameText = bankNameText;
    this.cardNoText = cardNoText;
    this.bankTypeText = bankTypeText;
  }
}
