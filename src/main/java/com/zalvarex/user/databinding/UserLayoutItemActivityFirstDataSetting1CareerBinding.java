/*
 * Holds one CheckedTextView plus the career text and boxed checked flag shown in it; the subclass
 * writes both into the view, and a null flag shows as unchecked.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserLayoutItemActivityFirstDataSetting1CareerBinding extends ViewDataBinding {
  public final CheckedTextView checkedView;

  public String mCareer;

  public Boolean mChecked;

  public UserLayoutItemActivityFirstDataSetting1CareerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CheckedTextView checkedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
  }
}
