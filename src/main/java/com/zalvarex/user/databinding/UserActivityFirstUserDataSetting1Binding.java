/*
 * Keeps one final reference per widget of the first-run profile layout, so a page can reach its
 * gender group, career and preference lists, scroll view, title bar, skip text and status bar
 * without searching the view tree. A subclass finds the views in the inflated layout and passes
 * them in. ViewDataBinding receives the component, root and local field count before any field is
 * set.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the first-run profile page (gender, career, travel preferences), all found by id.
 */
public abstract class UserActivityFirstUserDataSetting1Binding extends ViewDataBinding {
  public final Button btnSubmit;

  public final LinearLayout llCareer;

  public final LinearLayout llPreference;

  public final RadioGroup rgGender;

  public final RecyclerView rvCareer;

  public final RecyclerView rvPreference;

  public final NestedScrollView scrollView;

  public final RelativeLayout titleBar;

  public final TextView tvSkip;

  public final View vStatusBar;

  /**
   * Arguments arrive in a fixed order that the subclass's casts must follow. The two RecyclerViews
   * and the two LinearLayouts share types, so swapping either pair would still compile but wire
   * the wrong view.
   */
  public UserActivityFirstUserDataSetting1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, LinearLayout llCareer, LinearLayout llPreference,
      RadioGroup rgGender, RecyclerView rvCareer, RecyclerView rvPreference,
      NestedScrollView scrollView, RelativeLayout titleBar, TextView tvSkip, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llCareer = llCareer;
    this.llPreference = llPreference;
    this.rgGender = rgGender;
    this.rvCareer = rvCareer;
    this.rvPreference = rvPreference;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvSkip = tvSkip;
    this.vStatusBar = vStatusBar;
  }
}
