/*
 * Base binding type for the map search screen that holds the map view, the list and its refresh
 * container, and two nested bindings for the included route-planning search bar and bottom
 * layouts. Callers reach the views of the included layouts through those nested binding objects
 * rather than as plain views. The subclass builds all five fields from the inflated tree and
 * passes them here with the local field count.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelActivityMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final TravelActivityRoutePlanningSearchBottomLayoutBinding routePlanningBottomLayout;

  @NonNull
  public final TravelActivityRoutePlanningSearchLayoutBinding routePlanningSearchLayout;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  public TravelActivityMapSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TravelActivityRoutePlanningSearchBottomLayoutBinding routePlanningBottomLayout,
      TravelActivityRoutePlanningSearchLayoutBinding routePlanningSearchLayout,
      TextureMapView map, RecyclerView rvData, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routePlanningBottomLayout = routePlanningBottomLayout;
    this.routePlanningSearchLayout = routePlanningSearchLayout;
    this.map = map;
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }
}
