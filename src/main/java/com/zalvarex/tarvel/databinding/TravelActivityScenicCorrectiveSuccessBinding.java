/*
 * Declares the view handles of a result screen with a back button, a VIP area, an active-code text
 * and a copy text, for a binding subclass to fill. The constructor only stores each view in its
 * final field after the superclass setup.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelActivityScenicCorrectiveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final TextView tvActiveCode;

  @NonNull
  public final TextView tvCopy;

  public TravelActivityScenicCorrectiveSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, LinearLayout layoutVip, TextView tvActiveCode,
      TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutVip = layoutVip;
    this.tvActiveCode = tvActiveCode;
    this.tvCopy = tvCopy;
  }
}
