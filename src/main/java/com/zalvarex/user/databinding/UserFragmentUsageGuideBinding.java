/*
 * Gives typed, final access to the usage guide layout's four views: a Button, a RecyclerView, a
 * FrameLayout and a SmartRefreshLayout. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and stores the views it is handed, leaving their lookup
 * to a subclass.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserFragmentUsageGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInstructions;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final FrameLayout viewBtn;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  public UserFragmentUsageGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInstructions, RecyclerView rvData, FrameLayout viewBtn,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstructions = btnInstructions;
    this.rvData = rvData;
    this.viewBtn = viewBtn;
    this.viewRefreshLayout = viewRefreshLayout;
  }
}
