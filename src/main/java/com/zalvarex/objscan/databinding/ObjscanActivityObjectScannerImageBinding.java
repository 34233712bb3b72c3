/*
 * Holds typed references to the image-scanning screen's views: a blur target and blur view,
 * reselect and start-scan buttons, back, frame and tips images, a zoomable preview image, a
 * control container, title bar, status bar and a tab layout. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores the twelve views unchanged;
 * ObjscanActivityObjectScannerImageBindingImpl supplies them by casting its mapped bindings array.
 */
package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ZoomImageView;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public abstract class ObjscanActivityObjectScannerImageBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final Button btnReselect;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ZoomImageView ivPreview;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final FrameLayout layoutControl;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameter order differs from the array order the subclass reads, so each argument must match
   * its typed parameter, e.g. bindings[11] goes to ivBack.
   */
  public ObjscanActivityObjectScannerImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurTarget blurTarget, BlurView blurView, Button btnReselect,
      Button btnStartScan, ImageView ivBack, ImageView ivFrame, ZoomImageView ivPreview,
      ImageView ivTips, FrameLayout layoutControl, RelativeLayout layoutTitle, View statusBar,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.btnReselect = btnReselect;
    this.btnStartScan = btnStartScan;
    this.ivBack = ivBack;
    this.ivFrame = ivFrame;
    this.ivPreview = ivPreview;
    this.ivTips = ivTips;
    this.layoutControl = layoutControl;
    this.layoutTitle = layoutTitle;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
  }
}
