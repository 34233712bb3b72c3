/*
 * Declares the CheckedTextView of a scenic selection entry and two bound values, a
 * ScenicDetailsBean and a selected Boolean; the constructor stores only the view, and both values
 * stay null until assigned.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicDetailsBean;

public abstract class TravelItemDialogSelectScenicBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvSelect;

  public ScenicDetailsBean scenicDetails;

  public Boolean selected;

  public TravelItemDialogSelectScenicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView ctvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvSelect = ctvSelect;
  }
}
