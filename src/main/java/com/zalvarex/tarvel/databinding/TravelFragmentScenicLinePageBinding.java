/*
 * Declares the typed view holder for the scenic-line page: a create-route button with its own
 * layout, plus a tab layout and a ViewPager2. Views come in once through the constructor and stay
 * in final fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TravelFragmentScenicLinePageBinding extends ViewDataBinding {
  public final TextView createRouteButton;

  public final FrameLayout createRouteLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TravelFragmentScenicLinePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createRouteButton, FrameLayout createRouteLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // Parent constructor first, given the observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.createRouteButton = createRouteButton;
    this.createRouteLayout = createRouteLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
