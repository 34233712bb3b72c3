/*
 * Holds final references to the views of one search result row and the bean mSearchBean that a
 * subclass binds. The views are a check mark, photo, name, score, opening hours and address.
 * setData only forwards to the abstract setSearchBean, so callers may use either name and reach
 * the same subclass setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.AmapSearchBean;

public abstract class TravelItemActivityRoutePlanningSearchBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; it may be null.
   */
  public AmapSearchBean mSearchBean;
  public final CheckedTextView ctvChecked;
  public final ImageView ivPhoto;
  public final RelativeLayout layoutContent;
  public final ConstraintLayout layoutScenic;
  public final LinearLayout llOther;
  public final TextView tvAddress;
  public final TextView tvOpeningHours;
  public final TextView tvName;
  public final TextView tvScore;

  public TravelItemActivityRoutePlanningSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView ctvChecked, ImageView ivPhoto,
      RelativeLayout layoutContent, ConstraintLayout layoutScenic, LinearLayout llOther,
      TextView tvAddress, TextView tvOpeningHours, TextView tvName, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvChecked = ctvChecked;
    this.ivPhoto = ivPhoto;
    this.layoutContent = layoutContent;
    this.layoutScenic = layoutScenic;
    this.llOther = llOther;
    this.tvAddress = tvAddress;
    this.tvOpeningHours = tvOpeningHours;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }
  /**
   * A subclass overrides this to store the bean and schedule a binding pass.
   */
  public abstract void setSearchBean(@Nullable AmapSearchBean model);

  public void setData(@Nullable com.zalvarex.travel.bean.AmapSearchBean searchBean) {
      setSearchBean(searchBean);
  }
}
