/*
 * Declares the view handles of a scenic list screen: a top bar with a search include, a VIP prompt
 * with a buy button, a hall selector with an exhibit count, a continuous-play switch, a
 * refreshable list and an audio control include. Two fields are themselves bindings of included
 * layouts, so their views are reached through audioControlBinding and searchTextBinding rather
 * than directly. The constructor stores each argument after superclass setup. A subclass must
 * match the argument order, which differs from the field order.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurTarget;

public abstract class TravelActivityScenicLevel2ListBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final Button btnBuyVip;

  @NonNull
  public final ImageView ivVip;

  /**
   * Binding of an included layout. Its invalidation, pending check, lifecycle owner and pass are
   * driven from the parent binding.
   */
  @NonNull
  public final TravelLayoutAudioControlV2Binding audioControlBinding;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout layoutSelectHall;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Switch switchContinuously;

  @NonNull
  public final TextView tvContinuously;

  @NonNull
  public final TextView tvExhibitNum;

  @NonNull
  public final TextView tvHall;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Binding of the included search layout, held inside layoutTop and driven from the parent like
   * the audio control include.
   */
  @NonNull
  public final TravelLayoutSearchTextScenicLevel2Binding searchTextBinding;

  @NonNull
  public final RelativeLayout layoutVip;

  /**
   * _localFieldCount is how many observed fields the superclass tracks. The subclass passes 2, one
   * for each included binding.
   */
  public TravelActivityScenicLevel2ListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurTarget blurTarget, Button btnBuyVip, ImageView ivVip,
      TravelLayoutAudioControlV2Binding audioControlBinding, LinearLayout layoutTop,
      LinearLayout layoutData, RelativeLayout layoutSelectHall, RecyclerView rvData, View statusBar,
      Switch switchContinuously, TextView tvContinuously, TextView tvExhibitNum, TextView tvHall,
      TextView tvVipTips, SmartRefreshLayout viewRefreshLayout,
      TravelLayoutSearchTextScenicLevel2Binding searchTextBinding, RelativeLayout layoutVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.btnBuyVip = btnBuyVip;
    this.ivVip = ivVip;
    this.audioControlBinding = audioControlBinding;
    this.layoutTop = layoutTop;
    this.layoutData = layoutData;
    this.layoutSelectHall = layoutSelectHall;
    this.rvData = rvData;
    this.statusBar = statusBar;
    this.switchContinuously = switchContinuously;
    this.tvContinuously = tvContinuously;
    this.tvExhibitNum = tvExhibitNum;
    this.tvHall = tvHall;
    this.tvVipTips = tvVipTips;
    this.viewRefreshLayout = viewRefreshLayout;
    this.searchTextBinding = searchTextBinding;
    this.layoutVip = layoutVip;
  }
}
