package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.RoutePlanningBean;

/**
 * View references for the route planning info panel, plus the RoutePlanningBean it is given. Views
 * are assigned once in the constructor.
 */
public abstract class TravelActivityRoutePlanningInfoLayoutBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  public final ImageView ivIcon;

  public final LinearLayout llInfo;

  public final TextView tvAddress;

  public final TextView tvSubtitle;

  public final TintTexView tvTag;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final View viewDivider;

  /**
   * Set through setRoutePlanning, normally by the enclosing route planning binding. It may be
   * null.
   */
  public RoutePlanningBean routePlanning;

  // Other names the screens use for some of the views above.
  @androidx.annotation.NonNull
  public final ImageView ivShare;
  @androidx.annotation.NonNull
  public final TextView tvDate;

  /**
   * Parameter order differs from field order, and callers must follow the parameter order. Four
   * TextViews share a type, so a swap would compile without error.
   */
  public TravelActivityRoutePlanningInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llInfo, TextView tvTitle,
      TextView tvSubtitle, TextView tvAddress, TextView tvTime, TintTexView tvTag, View viewDivider,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivIcon;
    this.tvDate = tvTime;
    this.flContainer = flContainer;
    this.ivIcon = ivIcon;
    this.llInfo = llInfo;
    this.tvAddress = tvAddress;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Stores the model for this panel and is expected to schedule its rebind.
   */
  public abstract void setRoutePlanning(RoutePlanningBean routePlanning);
}
