/*
 * Abstract binding for a menu entry that keeps an icon ImageView and a title TextView passed by a
 * subclass, plus FunctionBean and Boolean selected fields that start as null here.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class TravelItemDialogMoreScenicMenuBinding extends androidx.databinding.ViewDataBinding {
  public FunctionBean mFunction;
  public Boolean mSelected;
  public final android.widget.ImageView icon;
  public final android.widget.TextView title;
  public TravelItemDialogMoreScenicMenuBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView icon
      , android.widget.TextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
