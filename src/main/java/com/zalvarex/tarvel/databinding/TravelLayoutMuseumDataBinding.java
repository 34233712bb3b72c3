/*
 * Holds direct references to the views of a museum card layout, so callers reach each view without
 * looking it up by id. The abstract class only stores the views handed to its constructor. A
 * concrete subclass finds those views in the inflated tree and passes them in a fixed parameter
 * order. After that, every field is final and never reassigned. Rebinding and dirty tracking come
 * from ViewDataBinding and the subclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.CircleProgressBar;

public abstract class TravelLayoutMuseumDataBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout audioExplanationLayout;
    public final android.widget.LinearLayout videoExplanationLayout;
    public final LottieAnimationView audioExplanationAnimation;
    public final ImageView imageBackground;
    public final ImageView cityMarker;
    public final RelativeLayout cityNameLayout;
    public final CircleProgressBar audioTimeProgress;
    public final TextView audioExplanationText;
    public final TextView cityNameText;
    public final TextView openCityDescribeText;
    public final LinearLayout cityBasicInfoLayout;
    public final CardView cityCard;

/**
 * Passes the binding component, the root view and the count of observed local fields to
 * ViewDataBinding, then stores each view. The parameter order must match the order the subclass
 * supplies. Three LinearLayout, two ImageView and three TextView parameters share types, so a swap
 * would still compile and silently bind the wrong view.
 */
public TravelLayoutMuseumDataBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout audioExplanationLayout
      , android.widget.LinearLayout videoExplanationLayout
      , LottieAnimationView audioExplanationAnimation
      , ImageView imageBackground
      , ImageView cityMarker
      , RelativeLayout cityNameLayout
      , CircleProgressBar audioTimeProgress
      , TextView audioExplanationText
      , TextView cityNameText
      , TextView openCityDescribeText
      , LinearLayout cityBasicInfoLayout
      , CardView cityCard
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioExplanationLayout = audioExplanationLayout;
    this.videoExplanationLayout = videoExplanationLayout;
    this.audioExplanationAnimation = audioExplanationAnimation;
    this.imageBackground = imageBackground;
    this.cityMarker = cityMarker;
    this.cityNameLayout = cityNameLayout;
    this.audioTimeProgress = audioTimeProgress;
    this.audioExplanationText = audioExplanationText;
    this.cityNameText = cityNameText;
    this.openCityDescribeText = openCityDescribeText;
    this.cityBasicInfoLayout = cityBasicInfoLayout;
    this.cityCard = cityCard;
   }
}
