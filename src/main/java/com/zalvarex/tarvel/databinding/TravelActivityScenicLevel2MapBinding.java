/*
 * Declares the view handles of a scenic map screen and the mScenicBean variable that feeds the
 * name. The views are a texture map view, a title bar with a back button and scenic name, a mini
 * window, a blur target and an included audio bar binding. A subclass fills the fields through the
 * constructor and implements setScenicBean to store the bean and schedule a rebind.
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

import com.zalvarex.travel.bean.ScenicLevel2Bean;
import com.zalvarex.travel.widget.map.YXTextureMapView;
import com.zalvarex.travel.widget.miniMap.ScenicMiniWindow;

import eightbitlab.com.blurview.BlurTarget;

public abstract class TravelActivityScenicLevel2MapBinding extends ViewDataBinding {
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutScenicName;

  @NonNull
  public final ScenicMiniWindow miniWindow;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final YXTextureMapView map;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvScenicName;

  @NonNull
  public final TravelLayoutActivityScenicLevel2MapAudioBarBinding audioBarBinding;

  /**
   * Holds the last value given to setScenicBean. It may be null, in which case the subclass writes
   * a null name to tvScenicName.
   */
  public ScenicLevel2Bean mScenicBean;

  public TravelActivityScenicLevel2MapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurTarget blurTarget, ImageView ivBack, FrameLayout layoutScenicName,
      ScenicMiniWindow miniWindow, RelativeLayout layoutTitle, YXTextureMapView map, View statusBar,
      TextView tvScenicName,
      TravelLayoutActivityScenicLevel2MapAudioBarBinding audioBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurTarget = blurTarget;
    this.ivBack = ivBack;
    this.layoutScenicName = layoutScenicName;
    this.miniWindow = miniWindow;
    this.layoutTitle = layoutTitle;
    this.map = map;
    this.statusBar = statusBar;
    this.tvScenicName = tvScenicName;
    this.audioBarBinding = audioBarBinding;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setScenicBean(@Nullable ScenicLevel2Bean scenicBean);
}
