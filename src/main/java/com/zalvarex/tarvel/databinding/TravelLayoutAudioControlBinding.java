/*
 * Holds the three ImageViews of a previous, play and next control row, together with the
 * LinearLayout root that holds them. A subclass passes these in, and the constructor stores them
 * in final fields after handing the component, root and local field count to ViewDataBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 播放控制，上一首，播放，下一首
 */
public abstract class TravelLayoutAudioControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout layoutRoot;

  public TravelLayoutAudioControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNext, ImageView ivPlay, ImageView ivPrevious,
      LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.layoutRoot = layoutRoot;
  }
}
