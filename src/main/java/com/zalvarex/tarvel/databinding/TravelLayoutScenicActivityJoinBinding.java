/*
 * Holds final references to the views of the scenic join screen. These are a title bar with a back
 * icon, a join image in its container, and an info block with count, title, description and action
 * text. There is also a PileLayout in its own container and a TabLayout in a tab container. The
 * abstract class only stores the thirteen views passed to its constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.travel.widget.PileLayout;

public abstract class TravelLayoutScenicActivityJoinBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TintImageView backIcon;
    public final ImageView joinImage;
    public final FrameLayout joinImageLayout;
    public final LinearLayout joinInfoLayout;
    public final FrameLayout pileLayoutContainer;
    public final PileLayout pileLayout;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final TextView joinCountText;
    public final TextView joinTitleText;
    public final TextView joinDescribeText;
    public final TextView joinActionText;

/**
 * After ViewDataBinding gets the component, root and local field count, each view is stored. Five
 * TextView, two FrameLayout and two LinearLayout parameters share types, so the caller must keep
 * this order or views are silently swapped.
 */
public TravelLayoutScenicActivityJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleText
      , TintImageView backIcon
      , ImageView joinImage
      , FrameLayout joinImageLayout
      , LinearLayout joinInfoLayout
      , FrameLayout pileLayoutContainer
      , PileLayout pileLayout
      , LinearLayout tabContainer
      , TabLayout tabLayout
      , TextView joinCountText
      , TextView joinTitleText
      , TextView joinDescribeText
      , TextView joinActionText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.joinImage = joinImage;
    this.joinImageLayout = joinImageLayout;
    this.joinInfoLayout = joinInfoLayout;
    this.pileLayoutContainer = pileLayoutContainer;
    this.pileLayout = pileLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.joinCountText = joinCountText;
    this.joinTitleText = joinTitleText;
    this.joinDescribeText = joinDescribeText;
    this.joinActionText = joinActionText;
   }
}
