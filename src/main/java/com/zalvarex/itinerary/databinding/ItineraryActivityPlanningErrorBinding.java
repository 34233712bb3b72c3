/*
 * Holds the three TextViews of an error layout (cancel, retry and a message) plus an
 * ItineraryPlanningErrorViewModel slot, which the subclass fills through setViewModel.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.viewModel.ItineraryPlanningErrorViewModel;

public abstract class ItineraryActivityPlanningErrorBinding extends ViewDataBinding {

    public final android.widget.TextView cancelButton;
    public final android.widget.TextView retryButton;
    public final android.widget.TextView messageText;
  public ItineraryPlanningErrorViewModel mViewModel;

  public ItineraryActivityPlanningErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancelButton, android.widget.TextView retryButton,
      android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind that shows its error text.
   */
  public abstract void setViewModel(ItineraryPlanningErrorViewModel viewModel);
}
