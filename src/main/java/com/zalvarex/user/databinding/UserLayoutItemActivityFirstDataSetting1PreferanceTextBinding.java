/*
 * Holds the PreferencesTypeBean for one text-only item; the subclass shows the bean's type string
 * in a TextView, and a null bean gives null text.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.bean.PreferencesTypeBean;

public abstract class UserLayoutItemActivityFirstDataSetting1PreferanceTextBinding extends ViewDataBinding {
  public PreferencesTypeBean mPreferenceType;

  public UserLayoutItemActivityFirstDataSetting1PreferanceTextBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
