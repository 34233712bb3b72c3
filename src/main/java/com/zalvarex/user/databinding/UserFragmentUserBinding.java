/*
 * Carries nineteen view references and one nested binding for the user tab as final fields, all
 * set once in the constructor in declaration order. The nested binding, layoutActivity, is not a
 * View, so the views of its layout are reached through its fields.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.GradientTextView;
import com.base.library.widget.TintTexView;

/**
 * Views of the "me" tab: user header, VIP card, the included activity data block, and the function
 * lists the fragment fills. No variables are bound.
 */
public abstract class UserFragmentUserBinding extends ViewDataBinding {
  public final Button btnVip;

  public final RelativeLayout rlVip;

  public final ImageView ivHead;

  /**
   * A binding object, not a View. Reach the included layout's views through its own fields.
   */
  public final UserLayoutFragmentActivityDataBinding layoutActivity;

  /**
   * Named with ll but typed as a FrameLayout.
   */
  public final FrameLayout llAdvert;

  public final NestedScrollView scrollView;

  public final LinearLayout llNoVip;

  public final RelativeLayout rlTitle;

  public final RelativeLayout rlHeader;

  public final RecyclerView rvService;

  public final RecyclerView rvMessage;

  public final RecyclerView rvOrder;

  public final RecyclerView rvVipService;

  /**
   * A plain View with no subtype, so only View methods apply.
   */
  public final View viewHeader;

  public final TextView tvGuideText;

  public final TintTexView tvSetting;

  public final TextView tvUserName;

  public final TextView tvTitle;

  public final GradientTextView tvMemberType;

  public final TextView tvVipTime;

  /**
   * Parameters are positional and follow field order. Adding a view means inserting it at the same
   * position in this signature and in every caller.
   */
  public UserFragmentUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVip, RelativeLayout rlVip, ImageView ivHead,
      UserLayoutFragmentActivityDataBinding layoutActivity, FrameLayout llAdvert,
      NestedScrollView scrollView, LinearLayout llNoVip, RelativeLayout rlTitle,
      RelativeLayout rlHeader, RecyclerView rvService, RecyclerView rvMessage, RecyclerView rvOrder,
      RecyclerView rvVipService, View viewHeader, TextView tvGuideText, TintTexView tvSetting,
      TextView tvUserName, TextView tvTitle, GradientTextView tvMemberType, TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVip = btnVip;
    this.rlVip = rlVip;
    this.ivHead = ivHead;
    this.layoutActivity = layoutActivity;
    this.llAdvert = llAdvert;
    this.scrollView = scrollView;
    this.llNoVip = llNoVip;
    this.rlTitle = rlTitle;
    this.rlHeader = rlHeader;
    this.rvService = rvService;
    this.rvMessage = rvMessage;
    this.rvOrder = rvOrder;
    this.rvVipService = rvVipService;
    this.viewHeader = viewHeader;
    this.tvGuideText = tvGuideText;
    this.tvSetting = tvSetting;
    this.tvUserName = tvUserName;
    this.tvTitle = tvTitle;
    this.tvMemberType = tvMemberType;
    this.tvVipTime = tvVipTime;
  }
}
