package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the start page: the version line under the app name.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersion;

  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }
}
