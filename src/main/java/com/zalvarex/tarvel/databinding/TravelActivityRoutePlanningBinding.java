/*
 * Declares typed view fields for the route planning screen, including two nested bindings for the
 * info buttons and the info layout, plus a RoutePlanningBean variable. The constructor assigns
 * every view once. The implementation in TravelActivityRoutePlanningBindingImpl implements
 * setRoutePlanning: it stores the bean in mRoutePlanning and, at bind time, passes it to
 * infoLayoutBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.base.library.widget.TintTexView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.travel.bean.RoutePlanningBean;

public abstract class TravelActivityRoutePlanningBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final View banSliding;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CoordinatorLayout coordinator;

  public final ImageView ivDrag;

  /**
   * A nested binding with its own dirty flags. The outer binding forwards invalidation and
   * lifecycle to it and runs it after its own pass.
   */
  public final TravelActivityRoutePlanningInfoBtnBinding infoBtnBinding;

  /**
   * Receives the route planning bean from the outer binding during executeBindings.
   */
  public final TravelActivityRoutePlanningInfoLayoutBinding infoLayoutBinding;

  public final TextureMapView map;

  public final RecyclerView rvData;

  public final TabLayout tabItinerary;

  public final TintTexView tvTabAddDay;

  public final FrameLayout viewDraw;

  public final FrameLayout viewScroll;

  /**
   * Set through setRoutePlanning and read when bindings execute; it may be null.
   */
  public RoutePlanningBean mRoutePlanning;

  public TravelActivityRoutePlanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, View banSliding,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinator,
      ImageView ivDrag, TravelActivityRoutePlanningInfoBtnBinding infoBtnBinding,
      TravelActivityRoutePlanningInfoLayoutBinding infoLayoutBinding, TextureMapView map,
      RecyclerView rvData, TabLayout tabItinerary, TintTexView tvTabAddDay, FrameLayout viewDraw,
      FrameLayout viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banSliding = banSliding;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.ivDrag = ivDrag;
    this.infoBtnBinding = infoBtnBinding;
    this.infoLayoutBinding = infoLayoutBinding;
    this.map = map;
    this.rvData = rvData;
    this.tabItinerary = tabItinerary;
    this.tvTabAddDay = tvTabAddDay;
    this.viewDraw = viewDraw;
    this.viewScroll = viewScroll;
  }

  /**
   * Stores the bean and schedules a rebind; the view update happens later, in executeBindings.
   */
  public abstract void setRoutePlanning(RoutePlanningBean routePlanning);
}
