/*
 * Declares the checked state of a page-number item; mChecked keeps the last value given to
 * setChecked, which subclasses implement to update the view.
 */
package com.zalvarex.xiyoutu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActivityNavigationPageNumBinding extends ViewDataBinding {
  public ItemActivityNavigationPageNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public boolean mChecked;

  public abstract void setChecked(boolean checked);
}
