/*
 * Exposes the views of a nearby scenic reminder card (a title layout, a scenic RecyclerView, a
 * CheckedTextView for details and a tips TextView) as final fields set once by the constructor
 * from a subclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TravelComponentNearbyScenicRemindBinding extends ViewDataBinding {
  public final RelativeLayout titleLayout;

  public final RecyclerView scenicList;

  public final CheckedTextView detailsText;

  public final TextView tipsText;

  public TravelComponentNearbyScenicRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout titleLayout, RecyclerView scenicList,
      CheckedTextView detailsText, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.scenicList = scenicList;
    this.detailsText = detailsText;
    this.tipsText = tipsText;
  }
}
