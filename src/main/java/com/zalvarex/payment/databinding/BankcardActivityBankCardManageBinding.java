/*
 * Declares what the bank-card management layout shares: the RecyclerView rvData, and the
 * BankCardManageActivity that the implementation subclass calls when the card view is clicked.
 */
package com.zalvarex.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.payment.activity.BankCardManageActivity;

public abstract class BankcardActivityBankCardManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  // variables
  public BankCardManageActivity mActivity;

  public BankcardActivityBankCardManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }
}
