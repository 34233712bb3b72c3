/*
 * Declares typed references to the views of the museum camera audio layout: a blur target and blur
 * view, two buttons, three images, a control container with a circular progress bar, lyric text
 * and name text. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field marked non-null. A subclass supplies the
 * views, already cast, from its mapped bindings array, so callers can use the fields without null
 * checks once construction finishes.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.CircleProgressBar;
import com.base.library.widget.TintTexView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * 拍照后效果
 */
public abstract class TravelLayoutActivityMuseumCameraAudioBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnReTake;

  @NonNull
  public final ImageView ivAudioImage;

  @NonNull
  public final ImageView ivCameraImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutAudioControl;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final CircleProgressBar progressAudioTime;

  @NonNull
  public final TintTexView tvAudioLyric;

  @NonNull
  public final TextView tvAudioName;

  /**
   * The parameter order does not match the order of view slots, so a subclass must match each
   * argument by its type and id, not by its position in the layout.
   */
  public TravelLayoutActivityMuseumCameraAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurTarget blurTarget, BlurView blurView, Button btnFeedback,
      Button btnReTake, ImageView ivAudioImage, ImageView ivCameraImage, ImageView ivPlay,
      RelativeLayout layoutAudioControl, LinearLayout layoutBtn,
      CircleProgressBar progressAudioTime, TintTexView tvAudioLyric, TextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.btnFeedback = btnFeedback;
    this.btnReTake = btnReTake;
    this.ivAudioImage = ivAudioImage;
    this.ivCameraImage = ivCameraImage;
    this.ivPlay = ivPlay;
    this.layoutAudioControl = layoutAudioControl;
    this.layoutBtn = layoutBtn;
    this.progressAudioTime = progressAudioTime;
    this.tvAudioLyric = tvAudioLyric;
    this.tvAudioName = tvAudioName;
  }
}
