/*
 * Exposes a single RecyclerView from the plan sub fragment layout; the constructor forwards
 * everything else to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItineraryFragmentPlanSubBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public ItineraryFragmentPlanSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
