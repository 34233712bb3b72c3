/*
 * Declares the typed view holder for the base route-planning form. It holds a tab area with two
 * checkable text options over an indicator, and text views for start address, end address, total
 * days and way. Each reference is passed in once through the constructor and kept in a final
 * field, so callers read views directly instead of looking them up by id.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract so that a subclass supplies the view lookup; the final fields below stay fixed for the
 * life of each instance.
 */
public abstract class TravelFragmentRoutePlanningBaseLayoutBinding extends ViewDataBinding {
  public final CheckedTextView ctvFree;

  public final CheckedTextView ctvSelfDriving;

  public final FrameLayout flLayoutBaseForm;

  public final LinearLayout layoutBaseForm;

  public final FrameLayout layoutTab;

  public final TextView tvEndAddress;

  public final TextView tvStartAddress;

  public final TextView tvTotalDay;

  public final TextView tvWay;

  public final FrameLayout viewFree;

  public final View viewIndicator;

  public final FrameLayout viewIndicatorBg;

  public final FrameLayout viewSelfDriving;

  public TravelFragmentRoutePlanningBaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView ctvFree, CheckedTextView ctvSelfDriving,
      FrameLayout flLayoutBaseForm, LinearLayout layoutBaseForm, FrameLayout layoutTab,
      TextView tvEndAddress, TextView tvStartAddress, TextView tvTotalDay, TextView tvWay,
      FrameLayout viewFree, View viewIndicator, FrameLayout viewIndicatorBg,
      FrameLayout viewSelfDriving) {
    // The parent constructor runs first, taking the binding component, the root view and the
    // number of observed local fields, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFree = ctvFree;
    this.ctvSelfDriving = ctvSelfDriving;
    this.flLayoutBaseForm = flLayoutBaseForm;
    this.layoutBaseForm = layoutBaseForm;
    this.layoutTab = layoutTab;
    this.tvEndAddress = tvEndAddress;
    this.tvStartAddress = tvStartAddress;
    this.tvTotalDay = tvTotalDay;
    this.tvWay = tvWay;
    this.viewFree = viewFree;
    this.viewIndicator = viewIndicator;
    this.viewIndicatorBg = viewIndicatorBg;
    this.viewSelfDriving = viewSelfDriving;
  }
}
