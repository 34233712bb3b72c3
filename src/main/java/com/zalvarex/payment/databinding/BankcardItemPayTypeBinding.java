/*
 * Abstract holder for a payment-method row: the pay and select icons, the method name, the top and
 * bottom tip texts, and the PayService shown. Subclasses pass the views in and bind mPayService.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.payment.bean.PayService;

public abstract class BankcardItemPayTypeBinding extends ViewDataBinding {
  public final ImageView payIcon;

  public final ImageView selectIcon;

  public final TextView payMethodText;

  public final TextView botTipsText;

  public final TextView topTipsText;

  public PayService mPayService;

  /**
   * botTipsText comes before topTipsText among the three TextView parameters. Swapping same-typed
   * arguments still compiles but binds the wrong views.
   */
  public BankcardItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView payIcon, ImageView selectIcon, TextView payMethodText, TextView botTipsText,
      TextView topTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payIcon = payIcon;
    this.selectIcon = selectIcon;
    this.payMethodText = payMethodText;
    this.botTipsText = botTipsText;
    this.topTipsText = topTipsText;
  }
}
