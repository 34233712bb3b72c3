/*
 * Keeps one final reference per widget of the reward write-off details layout: two images,
 * thirteen row layouts and sixteen texts. A subclass finds all of them in the inflated tree and
 * passes them in. ViewDataBinding receives the component, root and field count before the 31
 * fields are set, and the references never change after that.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the reward write-off details page, all found by id. Each optional row is a layout holding its value text.
 */
public abstract class UserActivityScenicOrderWriteOffBinding extends ViewDataBinding {
  public final ImageView ivOrderStatus;

  public final ImageView ivReward;

  /**
   * The row layouts mix types. Activity name, invalid, mail and verified are LinearLayouts, and
   * the other nine are RelativeLayouts, so code that treats every row alike must use a common
   * supertype such as ViewGroup.
   */
  public final LinearLayout layoutActivityName;

  public final RelativeLayout layoutAttendTime;

  public final RelativeLayout layoutDuration;

  public final RelativeLayout layoutEndTime;

  public final LinearLayout layoutInvalid;

  public final LinearLayout layoutMail;

  public final RelativeLayout layoutRouteName;

  public final RelativeLayout layoutScenicName;

  public final RelativeLayout layoutStartTime;

  public final RelativeLayout layoutUserName;

  public final LinearLayout layoutVerified;

  public final RelativeLayout layoutVerifier;

  public final RelativeLayout layoutVerifyTime;

  public final TextView tvActivityName;

  public final TextView tvAttendTime;

  public final TextView tvDuration;

  public final TextView tvEndTime;

  public final TextView tvInvalidTime;

  public final TextView tvMailTip;

  public final TextView tvOrderStatus;

  public final TextView tvRewardCount;

  public final TextView tvRewardName;

  public final TextView tvRouteName;

  public final TextView tvScenicName;

  public final TextView tvStartTime;

  public final TextView tvUserName;

  public final TextView tvVerifier;

  public final TextView tvVerifyTime;

  public final TextView tvWriteOff;

  /**
   * Parameters run images, then layouts, then texts, each group in alphabetical order by name. The
   * caller must pass them in this order, since many share a type and a swap would compile yet show
   * values in the wrong row.
   */
  public UserActivityScenicOrderWriteOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOrderStatus, ImageView ivReward,
      LinearLayout layoutActivityName, RelativeLayout layoutAttendTime,
      RelativeLayout layoutDuration, RelativeLayout layoutEndTime, LinearLayout layoutInvalid,
      LinearLayout layoutMail, RelativeLayout layoutRouteName, RelativeLayout layoutScenicName,
      RelativeLayout layoutStartTime, RelativeLayout layoutUserName, LinearLayout layoutVerified,
      RelativeLayout layoutVerifier, RelativeLayout layoutVerifyTime, TextView tvActivityName,
      TextView tvAttendTime, TextView tvDuration, TextView tvEndTime, TextView tvInvalidTime,
      TextView tvMailTip, TextView tvOrderStatus, TextView tvRewardCount, TextView tvRewardName,
      TextView tvRouteName, TextView tvScenicName, TextView tvStartTime, TextView tvUserName,
      TextView tvVerifier, TextView tvVerifyTime, TextView tvWriteOff) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each must be assigned exactly once here. A new view needs both a
    // parameter and an assignment.
    this.ivOrderStatus = ivOrderStatus;
    this.ivReward = ivReward;
    this.layoutActivityName = layoutActivityName;
    this.layoutAttendTime = layoutAttendTime;
    this.layoutDuration = layoutDuration;
    this.layoutEndTime = layoutEndTime;
    this.layoutInvalid = layoutInvalid;
    this.layoutMail = layoutMail;
    this.layoutRouteName = layoutRouteName;
    this.layoutScenicName = layoutScenicName;
    this.layoutStartTime = layoutStartTime;
    this.layoutUserName = layoutUserName;
    this.layoutVerified = layoutVerified;
    this.layoutVerifier = layoutVerifier;
    this.layoutVerifyTime = layoutVerifyTime;
    this.tvActivityName = tvActivityName;
    this.tvAttendTime = tvAttendTime;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvInvalidTime = tvInvalidTime;
    this.tvMailTip = tvMailTip;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardName = tvRewardName;
    this.tvRouteName = tvRouteName;
    this.tvScenicName = tvScenicName;
    this.tvStartTime = tvStartTime;
    this.tvUserName = tvUserName;
    this.tvVerifier = tvVerifier;
    this.tvVerifyTime = tvVerifyTime;
    this.tvWriteOff = tvWriteOff;
  }
}
