/*
 * Holds typed references to the camera layout that the scanner screen includes: blur target and
 * view, flash, guide, capture and gallery images, a Lottie animation view, the preview frame, the
 * controls row, a tab layout, a tips text and a zoomable preview view. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores the twelve views as
 * final fields. ObjscanActivityObjectScannerBindingImpl exposes an instance as layoutCamera,
 * invalidates it alongside its own state and rebinds it from executeBindings.
 */
package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.ZoomablePreviewView;
import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public abstract class ObjscanLayoutObjectScannerCameraBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ZoomablePreviewView zoomPreview;

  public ObjscanLayoutObjectScannerCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurTarget blurTarget, BlurView blurView, ImageView ivFlash,
      LottieAnimationView lottieAnimation, ImageView ivGuide, ImageView ivCapture,
      ImageView ivGallery, FrameLayout flPreview, LinearLayout llControls, TabLayout tabLayout,
      TextView tvTips, ZoomablePreviewView zoomPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.ivFlash = ivFlash;
    this.lottieAnimation = lottieAnimation;
    this.ivGuide = ivGuide;
    this.ivCapture = ivCapture;
    this.ivGallery = ivGallery;
    this.flPreview = flPreview;
    this.llControls = llControls;
    this.tabLayout = tabLayout;
    this.tvTips = tvTips;
    this.zoomPreview = zoomPreview;
  }
}
