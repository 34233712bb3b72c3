/*
 * Base binding type for the interest-setting screen that holds the four views callers use by
 * field: the next image button, the back image, the status-bar view and the skip text. The
 * subclass takes them from the inflated layout and passes the local field count through to
 * ViewDataBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelActivityInterestSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSkip;

  public TravelActivityInterestSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibtnNext, ImageView ivBack, View statusBar,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnNext = ibtnNext;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvSkip = tvSkip;
  }
}
