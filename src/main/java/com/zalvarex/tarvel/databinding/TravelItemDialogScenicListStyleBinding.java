/*
 * Holds the views of the scenic list style dialog layout: a RecyclerView and a Switch with its
 * TextView caption. It declares no binding variables; the subclass finds the views and hands them
 * to the constructor in the order RecyclerView, Switch, TextView.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TravelItemDialogScenicListStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStyleList;

  @NonNull
  public final Switch switchSynchronization;

  @NonNull
  public final TextView tvSynchronization;

  public TravelItemDialogScenicListStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvStyleList, Switch switchSynchronization,
      TextView tvSynchronization) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStyleList = rvStyleList;
    this.switchSynchronization = switchSynchronization;
    this.tvSynchronization = tvSynchronization;
  }
}
