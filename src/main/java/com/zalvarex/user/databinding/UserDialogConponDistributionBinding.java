package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.component.DistributeCouponDialogComponent;

/**
 * Views of the coupon hand-out dialog. The texts come from component.couponInfo and the two
 * buttons call the component's click handlers.
 */
public abstract class UserDialogConponDistributionBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final ImageView ivClose;

  public final TextView tvAmount;

  public final TextView tvConponName;

  public final TextView tvConponTerm;

  /**
   * Set through setComponent, which marks the binding dirty and schedules a rebind.
   */
  public DistributeCouponDialogComponent mComponent;

  public UserDialogConponDistributionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivClose, TextView tvAmount,
      TextView tvConponName, TextView tvConponTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvConponName = tvConponName;
    this.tvConponTerm = tvConponTerm;
  }

  public abstract void setComponent(DistributeCouponDialogComponent component);
}
