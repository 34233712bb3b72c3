/*
 * Declares the two view fields of the settings binding. The constructor takes them in the same
 * order and passes the root and local field count on to ViewDataBinding.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The settings menu list and the log-out button, found by id.
 */
public abstract class UserActivitySettingBinding extends ViewDataBinding {
  public final RecyclerView rvMenu;

  public final TextView tvLogOut;

  public UserActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMenu, TextView tvLogOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMenu = rvMenu;
    this.tvLogOut = tvLogOut;
  }
}
