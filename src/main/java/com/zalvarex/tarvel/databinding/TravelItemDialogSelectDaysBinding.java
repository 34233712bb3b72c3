/*
 * Declares the single TextView of a day-count option and the two values bound to it, a day count
 * and a selected flag; the subclass implements setSelected and sets days through its own setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TravelItemDialogSelectDaysBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDays;

  public Integer days;

  public Boolean selected;

  public TravelItemDialogSelectDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDays = tvDays;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
