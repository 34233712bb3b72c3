/*
 * Declares typed references for the route planning fragment layout plus a RoutePlanningViewModel
 * slot. The layout is built from a NestedAppBarLayout with a CollapsingToolbarLayout, a
 * NestedScrollView, a RecyclerView and a SmartRefreshLayout, alongside status and empty views. The
 * constructor stores each view as a subclass passes it in, in parameter order, and setViewModel is
 * left abstract for that subclass.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.viewModel.RoutePlanningViewModel;

public abstract class ItineraryFragmentRoutePlanningBinding extends ViewDataBinding {

    public final com.base.library.widget.NestedAppBarLayout appBarLayout;
    public final android.widget.TextView titleText;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * An included layout is held as its own binding rather than as a view, so its children are
     * reached through headerBinding.
     */
    public final com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningHeaderBinding headerBinding;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final androidx.recyclerview.widget.RecyclerView planRecyclerView;
    public final android.view.View topDivider;
    public final android.widget.TextView statusText;
    public final android.view.View emptyView;
    public final android.view.View bottomDivider;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  /**
   * Written only by the subclass's setViewModel, and null until that call.
   */
  public RoutePlanningViewModel mViewModel;

  public ItineraryFragmentRoutePlanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.base.library.widget.NestedAppBarLayout appBarLayout,
      android.widget.TextView titleText,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningHeaderBinding headerBinding,
      androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout topLayout,
      android.widget.LinearLayout bottomLayout,
      androidx.recyclerview.widget.RecyclerView planRecyclerView, android.view.View topDivider,
      android.widget.TextView statusText, android.view.View emptyView,
      android.view.View bottomDivider,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.planRecyclerView = planRecyclerView;
    this.topDivider = topDivider;
    this.statusText = statusText;
    this.emptyView = emptyView;
    this.bottomDivider = bottomDivider;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(RoutePlanningViewModel viewModel);
}
