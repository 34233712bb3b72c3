/*
 * Declares the typed view holder for the scenic list: a refresh container with a recycler view,
 * plus a nested scroll view and a loading view. Views come in once and stay in final fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelFragmentScenicListBinding extends ViewDataBinding {
  public final NestedScrollView loadingLayout;

  public final RecyclerView dataRecyclerView;

  public final View loadingView;

  public final SmartRefreshLayout refreshLayout;

  public TravelFragmentScenicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView loadingLayout, RecyclerView dataRecyclerView,
      View loadingView, SmartRefreshLayout refreshLayout) {
    // Parent constructor first, with the observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.dataRecyclerView = dataRecyclerView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }
}
