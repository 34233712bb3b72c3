/*
 * Holds typed references to the AI route planning screen's scroll container, title and content
 * text views, which the constructor assigns once. No model variable is declared.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class TravelActivityRoutePlanningAiBinding extends ViewDataBinding {
  public final NestedScrollView scrollRoot;

  public final TextView tvContent;

  public final TextView tvTitle;

  public TravelActivityRoutePlanningAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollRoot, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollRoot = scrollRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
