/*
 * Exposes the four views of the plan fragment layout (an add image, a fragment container, a tab
 * container and its TabLayout) with no bound variables. The subclass supplies the views already
 * cast.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItineraryFragmentPlanBinding extends ViewDataBinding {

    public final android.widget.ImageView addButton;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.RelativeLayout tabContainer;
    public final com.google.android.material.tabs.TabLayout tabLayout;
  public ItineraryFragmentPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView addButton,
      android.widget.FrameLayout fragmentContainer, android.widget.RelativeLayout tabContainer,
      com.google.android.material.tabs.TabLayout tabLayout) {
    // The subclass passes a local field count of 0 because it watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.fragmentContainer = fragmentContainer;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
  }
}
