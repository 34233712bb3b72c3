/*
 * Holds final references to the views of one route stop row and the model field mModel. The views
 * include navigation and remove controls, a photo card, distance, open time, address, name and
 * rating texts, and a dotted line. A subclass finds the views, hands them to the constructor, and
 * writes mModel's values into them on each binding pass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.RoutePlanningItemV2;
import com.zalvarex.travel.widget.VerticalDottedLine;

public abstract class TravelItemActivityRoutePlanningScenicBinding extends ViewDataBinding {
  /**
   * Current row model; it is public and not final, set by the subclass setter, read in its binding
   * pass, and may be null.
   */
  public RoutePlanningItemV2 mModel;
  public final TextView btnNavigation;
  public final CardView cardScenicImage;
  public final ImageView ivDistance;
  public final ImageView ivRemove;
  public final ImageView ivCategory;
  public final ImageView ivPhoto;
  public final RelativeLayout layoutContent;
  public final LinearLayout layoutDistance;
  public final LinearLayout layoutInfo;
  public final ConstraintLayout layoutScenic;
  public final TextView tvDistance;
  public final TextView tvOpenTime;
  public final TextView tvAddress;
  public final TextView tvName;
  public final TextView tvRating;
  public final VerticalDottedLine verticalDottedLine;
  /**
   * The arguments arrive in a fixed order that the subclass's casts must match; swapping two views
   * of the same type would still compile but would bind the wrong view.
   */
  public TravelItemActivityRoutePlanningScenicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNavigation, CardView cardScenicImage, ImageView ivDistance,
      ImageView ivRemove, ImageView ivCategory, ImageView ivPhoto, RelativeLayout layoutContent,
      LinearLayout layoutDistance, LinearLayout layoutInfo, ConstraintLayout layoutScenic,
      TextView tvDistance, TextView tvOpenTime, TextView tvAddress, TextView tvName,
      TextView tvRating, VerticalDottedLine verticalDottedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigation = btnNavigation;
    this.cardScenicImage = cardScenicImage;
    this.ivDistance = ivDistance;
    this.ivRemove = ivRemove;
    this.ivCategory = ivCategory;
    this.ivPhoto = ivPhoto;
    this.layoutContent = layoutContent;
    this.layoutDistance = layoutDistance;
    this.layoutInfo = layoutInfo;
    this.layoutScenic = layoutScenic;
    this.tvDistance = tvDistance;
    this.tvOpenTime = tvOpenTime;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.verticalDottedLine = verticalDottedLine;
  }
}
