/*
 * Declares typed, final references to the views of the results screen and receives them once
 * through the constructor. The generated Impl makes that call with views taken from the inflated
 * layout by id. Several field names differ from the ids that fill them, and the Impl constructor
 * is where each pair is made.
 */
package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the recognition results screen: the photo with the title bar, and the bottom
 * sheet that holds the streamed answer, the error view and the share and feedback buttons. It has
 * no variables.
 */
public abstract class ObjscanActivityResultsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Filled from the view with id tvAITips.
   */
  @NonNull
  public final TextView finishedView;

  /**
   * Filled from btnReTake, not from ivBack.
   */
  @NonNull
  public final FrameLayout flBack;

  /**
   * Filled from the view with id btnShare.
   */
  @NonNull
  public final FrameLayout flShare;

  /**
   * Filled from the view with id viewFill.
   */
  @NonNull
  public final View headerSpace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDemonstration;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarView;

  /**
   * Filled from the view with id btnFeedback.
   */
  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvResult;

  public ObjscanActivityResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, FrameLayout contentLayout, LinearLayout errorLayout,
      TextView finishedView, FrameLayout flBack, FrameLayout flShare, View headerSpace,
      ImageView ivBack, ImageView ivDemonstration, ImageView ivPhoto, NestedScrollView scrollView,
      View statusBarView, TextView tvFeedback, TextView tvResult) {
    // The Impl passes 0 as the local field count, because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.finishedView = finishedView;
    this.flBack = flBack;
    this.flShare = flShare;
    this.headerSpace = headerSpace;
    this.ivBack = ivBack;
    this.ivDemonstration = ivDemonstration;
    this.ivPhoto = ivPhoto;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.tvFeedback = tvFeedback;
    this.tvResult = tvResult;
  }
}
