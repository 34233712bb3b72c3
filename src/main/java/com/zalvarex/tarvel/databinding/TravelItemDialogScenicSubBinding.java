/*
 * Declares the views and the single bound variable for a scenic exhibit row. The views are a
 * photo, a must-visit marker, a Lottie player icon, audio controls, title, subtitle and timer
 * texts, plus a nested binding for an included audio progress layout. The concrete subclass looks
 * the views up, passes them to the constructor and implements setScenicExhibit to drive them from
 * the bean.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.ScenicExhibitBean;

public abstract class TravelItemDialogScenicSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivMustVisit;

  @NonNull
  public final LottieAnimationView ivPlayer;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * A child binding rather than a view, so the included layout's variables and rebinds are handled
   * through this object.
   */
  @NonNull
  public final TravelLayoutAudioProgressListBinding layoutAudioProgress;

  @NonNull
  public final FrameLayout layoutPlayerIcon;

  @NonNull
  public final RelativeLayout layoutVoice;

  @NonNull
  public final TintTexView tvSubTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the bean last passed to setScenicExhibit; it stays null until then.
   */
  public ScenicExhibitBean scenicExhibit;

  /**
   * Parameters arrive in a different order than the fields are listed; each is assigned by name,
   * so the order matters only to callers, which must pass views in exactly this sequence.
   */
  public TravelItemDialogScenicSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, ImageView ivAudioPlay,
      ImageView ivMustVisit, LottieAnimationView ivPlayer,
      TravelLayoutAudioProgressListBinding layoutAudioProgress,
      RelativeLayout layoutVoice, FrameLayout layoutPlayerIcon, TintTexView tvSubTitle,
      TextView tvTimer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioPlay = ivAudioPlay;
    this.ivMustVisit = ivMustVisit;
    this.ivPlayer = ivPlayer;
    this.ivPhoto = ivPhoto;
    this.layoutAudioProgress = layoutAudioProgress;
    this.layoutPlayerIcon = layoutPlayerIcon;
    this.layoutVoice = layoutVoice;
    this.tvSubTitle = tvSubTitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  public abstract void setScenicExhibit(@Nullable ScenicExhibitBean scenicExhibit);
}
