package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the main screen: the container of the tab fragments and the bottom tab bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final FrameLayout viewFragmentLayout;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabHome,
      FrameLayout viewFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabHome = tabHome;
    this.viewFragmentLayout = viewFragmentLayout;
  }
}
