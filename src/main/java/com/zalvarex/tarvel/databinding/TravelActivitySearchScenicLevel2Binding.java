/*
 * Exposes the views of the scenic level-2 search screen as final fields. The constructor sets up
 * ViewDataBinding with the component, root and local-field count, then assigns each field once.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelActivitySearchScenicLevel2Binding extends ViewDataBinding {
  /**
   * A LinearLayout with no id, filled from slot 1; it hosts the included level-2 layout.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Filled from the statusBar id (slot 3). It is typed as a plain View.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of travel_layout_search_scenic_level_2, taken from slot 2.
   */
  @NonNull
  public final TravelLayoutSearchScenicLevel2Binding levelTwoBinding;

  public TravelActivitySearchScenicLevel2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutTop, LinearLayout layoutData,
      RecyclerView dataList, View statusBarView, SmartRefreshLayout refreshLayout,
      TravelLayoutSearchScenicLevel2Binding levelTwoBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutData = layoutData;
    this.dataList = dataList;
    this.statusBarView = statusBarView;
    this.refreshLayout = refreshLayout;
    this.levelTwoBinding = levelTwoBinding;
  }
}
