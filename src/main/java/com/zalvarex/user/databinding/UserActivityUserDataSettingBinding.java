/*
 * Holds eight profile-page views as final fields. The constructor sets each one once and takes
 * them in field order, after the root and the local field count.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the profile page, all found by id. The rows themselves call the activity's onClick from the layout.
 */
public abstract class UserActivityUserDataSettingBinding extends ViewDataBinding {
  public final EditText etNickName;

  public final ImageView ivHead;

  /**
   * Filled from the view whose layout id is layoutPreferance, not from an id with the field's own
   * name.
   */
  public final LinearLayout llPreferences;

  public final RecyclerView rvPreferences;

  public final TextView tvPhone;

  /**
   * Filled from the view with id tvAge. tvUserSex likewise comes from id tvSex.
   */
  public final TextView tvUserAge;

  public final TextView tvUserSex;

  public final TextView tvWork;

  /**
   * Arguments are positional. Swapping two of the four TextViews would still compile and only show
   * the wrong data on screen, since all four share one type.
   */
  public UserActivityUserDataSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickName, ImageView ivHead, LinearLayout llPreferences,
      RecyclerView rvPreferences, TextView tvPhone, TextView tvUserAge, TextView tvUserSex,
      TextView tvWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivHead = ivHead;
    this.llPreferences = llPreferences;
    this.rvPreferences = rvPreferences;
    this.tvPhone = tvPhone;
    this.tvUserAge = tvUserAge;
    this.tvUserSex = tvUserSex;
    this.tvWork = tvWork;
  }
}
