/*
 * Declares the icon and name views of a tool entry plus two bound values, a FunctionBean and a
 * Boolean, which the concrete subclass fills; the constructor takes the icon first and the name
 * second.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class TravelItemDialogScenicToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public FunctionBean functionBean;

  public Boolean selected;

  public TravelItemDialogScenicToolsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
