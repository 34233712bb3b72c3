/*
 * Holds typed references to the museum list screen's title image, refresh layout and list, which
 * the constructor assigns once. It declares no data-variable setter, so nothing on this screen is
 * bound from a model.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelActivityMuseumListBinding extends ViewDataBinding {
  public final ImageView ivTitleBg;

  public final RecyclerView rvData;

  public final SmartRefreshLayout viewRefreshLayout;

  public TravelActivityMuseumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBg, RecyclerView rvData, SmartRefreshLayout viewRefreshLayout) {
    // The local field count is passed straight to the base class, which uses it for observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBg = ivTitleBg;
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }
}
