/*
 * Holds typed references to the route planning button row: the add-scenic frame, the tips
 * container and icon, and the save frame and button. The constructor assigns them once, and no
 * model variable is declared.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelActivityRoutePlanningInfoBtnBinding extends ViewDataBinding {
  public final FrameLayout btnAddScenic;

  public final ImageView btnSave;

  public final TintImageView ivTips;

  public final FrameLayout viewSave;

  public final RelativeLayout viewTips;

  public TravelActivityRoutePlanningInfoBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnAddScenic, ImageView btnSave, TintImageView ivTips,
      FrameLayout viewSave, RelativeLayout viewTips) {
    // The fields are assigned in parameter order after the base class is set up with the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddScenic = btnAddScenic;
    this.btnSave = btnSave;
    this.ivTips = ivTips;
    this.viewSave = viewSave;
    this.viewTips = viewTips;
  }
}
