/*
 * Holds two bindable values for a selection row, a nullable Boolean checked flag and a
 * ScenicLevel2Bean, with no view references; the constructor only passes its arguments to
 * ViewDataBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicLevel2Bean;

public abstract class TravelItemActivityScenicLevel2SelectBinding extends ViewDataBinding {
  public Boolean mChecked;
  public ScenicLevel2Bean mLevel2Bean;
  public TravelItemActivityScenicLevel2SelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
