/*
 * Abstract binding for the video page. A subclass passes the player view into the constructor,
 * which stores it once.
 */
package com.zalvarex.xiyoutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.MyJzvdStd;

/**
 * Views of the video page: the player.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final MyJzvdStd jzVideo;

  /**
   * _localFieldCount is handed to the base class unchanged.
   */
  public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyJzvdStd jzVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jzVideo = jzVideo;
  }
}
