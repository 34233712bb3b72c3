/*
 * Holds a primitive checked flag and a PreferencesBean for one item; the subclass shows the bean's
 * name and icon, and shows the flag on two checked views.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.bean.PreferencesBean;

public abstract class UserLayoutItemActivityFirstDataSetting1PreferanceBinding extends ViewDataBinding {
  public boolean mChecked;

  public PreferencesBean mPreferences;

  public UserLayoutItemActivityFirstDataSetting1PreferanceBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
