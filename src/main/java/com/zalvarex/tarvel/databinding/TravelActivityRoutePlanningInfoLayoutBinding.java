/*
 * Declares typed view fields for the route planning info panel and a RoutePlanningBean field. The
 * outer route planning binding passes the bean through the abstract setRoutePlanning during its
 * executeBindings; the implementation then decides how the bean reaches these views. The
 * constructor assigns every view once.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.RoutePlanningBean;

public abstract class TravelActivityRoutePlanningInfoLayoutBinding extends ViewDataBinding {
  public final FrameLayout viewTitle;

  public final ImageView ivShare;

  public final LinearLayout layoutLable;

  public final TextView tvAddress;

  public final TextView tvSubtitle;

  /**
   * The plan's title; a tap on it renames the plan.
   */
  public final TintTexView tvTitle;

  public final TextView tvSetUpDate;

  public final TextView tvDate;

  public final View viewDiving1;

  public RoutePlanningBean routePlanning;

  /**
   * The parameters come in a different order from the field declarations, ivShare first and
   * viewTitle last, so callers must pass views by parameter order or fields of the same type get
   * swapped.
   */
  public TravelActivityRoutePlanningInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShare, LinearLayout layoutLable, TextView tvDate,
      TextView tvSubtitle, TextView tvAddress, TextView tvSetUpDate, TintTexView tvTitle, View viewDiving1,
      FrameLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTitle = viewTitle;
    this.ivShare = ivShare;
    this.layoutLable = layoutLable;
    this.tvAddress = tvAddress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvSetUpDate = tvSetUpDate;
    this.tvDate = tvDate;
    this.viewDiving1 = viewDiving1;
  }

  /**
   * Called by the outer binding with the current bean, which may be null, whenever its model or
   * invalidate-all bit is set.
   */
  public abstract void setRoutePlanning(RoutePlanningBean routePlanning);
}
