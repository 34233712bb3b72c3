/*
 * Holds the views of the university screen: a nested coordinator and app bar, a background image,
 * a tab row with its TabLayout and spacer, title and banSliding views, and a ViewPager2 for the
 * pages. The constructor stores each view it is given and passes the binding component, root and
 * local field count to ViewDataBinding; TravelActivityUniversityBindingImpl locates the views.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.widget.NestedAppBarLayout;
import com.base.library.widget.NestedCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TravelActivityUniversityBinding extends ViewDataBinding {
  public final NestedAppBarLayout appBar;

  public final View banSliding;

  public final NestedCoordinatorLayout coordinator;

  public final ImageView ivBg;

  public final LinearLayout layoutTab;

  public final TabLayout tabLayout;

  public final View viewTabSpace;

  public final View viewTitleDisplay;

  public final ViewPager2 vpUniversity;

  /**
   * The parameters follow alphabetical field order, not layout order, and three of them are plain
   * View. A caller must therefore match each view by position, because swapped plain Views would
   * compile without error.
   */
  public TravelActivityUniversityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedAppBarLayout appBar, View banSliding,
      NestedCoordinatorLayout coordinator, ImageView ivBg, LinearLayout layoutTab,
      TabLayout tabLayout, View viewTabSpace, View viewTitleDisplay, ViewPager2 vpUniversity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banSliding = banSliding;
    this.coordinator = coordinator;
    this.ivBg = ivBg;
    this.layoutTab = layoutTab;
    this.tabLayout = tabLayout;
    this.viewTabSpace = viewTabSpace;
    this.viewTitleDisplay = viewTitleDisplay;
    this.vpUniversity = vpUniversity;
  }
}
