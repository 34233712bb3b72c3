/*
 * Holds typed references to the views of the scenic map audio bar layout. These are a blur view,
 * an audio list icon, a cover image, two play icons, two CircleProgressBars, the control and
 * button containers, a FrameLayout named layoutPlayV2, and lyric and name text. The constructor
 * passes the component, root and local field count to ViewDataBinding and stores each view in a
 * final, non-null field. A subclass supplies the views, already cast, from its mapped bindings
 * array.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.CircleProgressBar;
import com.base.library.widget.TintTexView;

import eightbitlab.com.blurview.BlurView;

/**
 * 打开景区在地图上出现播放器
 */
public abstract class TravelLayoutActivityScenicLevel2MapAudioBarBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivAudioList;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayV2;

  @NonNull
  public final RelativeLayout layoutAudioControl;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final FrameLayout layoutPlayV2;

  /**
   * progressAudioTime1 and progressAudioTime2 are separate widgets, so setting progress on one
   * leaves the other unchanged.
   */
  @NonNull
  public final CircleProgressBar progressAudioTime1;

  @NonNull
  public final CircleProgressBar progressAudioTime2;

  @NonNull
  public final TintTexView tvAudioLyric;

  @NonNull
  public final TextView tvAudioName;

  public TravelLayoutActivityScenicLevel2MapAudioBarBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BlurView blurView, ImageView ivAudioList, ImageView ivImage,
      ImageView ivPlay, ImageView ivPlayV2, RelativeLayout layoutAudioControl,
      LinearLayout layoutBtn, FrameLayout layoutPlayV2, CircleProgressBar progressAudioTime1,
      CircleProgressBar progressAudioTime2, TintTexView tvAudioLyric, TextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.ivAudioList = ivAudioList;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPlayV2 = ivPlayV2;
    this.layoutAudioControl = layoutAudioControl;
    this.layoutBtn = layoutBtn;
    this.layoutPlayV2 = layoutPlayV2;
    this.progressAudioTime1 = progressAudioTime1;
    this.progressAudioTime2 = progressAudioTime2;
    this.tvAudioLyric = tvAudioLyric;
    this.tvAudioName = tvAudioName;
  }
}
