/*
 * Holds the views of the scenic list dialog layout: a RecyclerView, a Switch and two TextViews. No
 * binding variables are declared, so the concrete subclass only has to look the views up once and
 * pass them to the constructor in the order RecyclerView, Switch, tvContinuously, tvScenicNumber.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TravelItemDialogScenicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvScenicList;

  @NonNull
  public final Switch switchContinuously;

  @NonNull
  public final TextView tvContinuously;

  @NonNull
  public final TextView tvScenicNumber;

  public TravelItemDialogScenicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvScenicList, Switch switchContinuously,
      TextView tvContinuously, TextView tvScenicNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScenicList = rvScenicList;
    this.switchContinuously = switchContinuously;
    this.tvContinuously = tvContinuously;
    this.tvScenicNumber = tvScenicNumber;
  }
}
