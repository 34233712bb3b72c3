/*
 * Holds typed references to the museum camera screen: a zoomable preview, result and frame images,
 * two Lottie animation views, the take-photo group, a blur target and blur view, plus the child
 * binding of an included tip layout. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores each argument in its final field. A subclass
 * supplies these from its mapped bindings array. tipLayout is therefore a whole binding object
 * rather than a View, and the included layout's own views are reached through it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.ZoomablePreviewView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public abstract class TravelLayoutActivityMuseumCameraBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LottieAnimationView ivAnimView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivResultImage;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LottieAnimationView ivTips;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final ZoomablePreviewView viewFinder;

  /**
   * This is the nested binding for the included tip layout, so callers go through its fields
   * rather than through a view held by this class.
   */
  @NonNull
  public final TravelLayoutPopuMuseumHallCameraTipBinding tipLayout;

  public TravelLayoutActivityMuseumCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurTarget blurTarget, BlurView blurView,
      LottieAnimationView ivAnimView, ImageView ivFrame, ImageView ivResultImage,
      ImageView ivTakePhoto, LottieAnimationView ivTips, ConstraintLayout layoutContainer,
      LinearLayout layoutTakePhoto, TextView tvTakePhoto, ZoomablePreviewView viewFinder,
      TravelLayoutPopuMuseumHallCameraTipBinding tipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.ivAnimView = ivAnimView;
    this.ivFrame = ivFrame;
    this.ivResultImage = ivResultImage;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTips = ivTips;
    this.layoutContainer = layoutContainer;
    this.layoutTakePhoto = layoutTakePhoto;
    this.tvTakePhoto = tvTakePhoto;
    this.viewFinder = viewFinder;
    this.tipLayout = tipLayout;
  }
}
