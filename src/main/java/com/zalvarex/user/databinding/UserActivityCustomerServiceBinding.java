/*
 * Declares an abstract binding holding a ViewPager2 and a TabLayout that a subclass locates in the
 * layout, passing its other arguments through to ViewDataBinding. It binds no variables.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class UserActivityCustomerServiceBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public UserActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
