package com.zalvarex.xiyoutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the image viewer: the pager that holds one page per image.
 */
public abstract class ActivityImagePageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public ActivityImagePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
