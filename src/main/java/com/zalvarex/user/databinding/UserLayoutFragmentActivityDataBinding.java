/*
 * Holds nine views of one layout: a join button, three text views, a line image and four
 * RelativeLayout containers. It declares no bound variables, so the subclass only locates the
 * views and styles the top container.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserLayoutFragmentActivityDataBinding extends ViewDataBinding {
  public final TextView btnJoinAct;

  public final ImageView ivLastActivityLine;

  public final RelativeLayout layoutActivityData;

  public final RelativeLayout layoutActivityTop;

  public final RelativeLayout layoutActivityRecordData;

  public final RelativeLayout layoutActivityNoData;

  public final TextView tvLastActivityDistance;

  public final TextView tvLastActivityTime;

  public final TextView tvMileage;

  /**
   * Parameters are matched by position, so the subclass must pass each slot's view in exactly this
   * order. Swapping two views of the same type would still compile but would fill the wrong field.
   */
  public UserLayoutFragmentActivityDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnJoinAct, ImageView ivLastActivityLine,
      RelativeLayout layoutActivityData, RelativeLayout layoutActivityTop,
      RelativeLayout layoutActivityRecordData, RelativeLayout layoutActivityNoData,
      TextView tvLastActivityDistance, TextView tvLastActivityTime, TextView tvMileage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinAct = btnJoinAct;
    this.ivLastActivityLine = ivLastActivityLine;
    this.layoutActivityData = layoutActivityData;
    this.layoutActivityTop = layoutActivityTop;
    this.layoutActivityRecordData = layoutActivityRecordData;
    this.layoutActivityNoData = layoutActivityNoData;
    this.tvLastActivityDistance = tvLastActivityDistance;
    this.tvLastActivityTime = tvLastActivityTime;
    this.tvMileage = tvMileage;
  }
}
