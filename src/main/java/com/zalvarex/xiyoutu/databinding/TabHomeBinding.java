/*
 * Holds a home tab's icon ImageView and title TextView together with the HomeTabData currently
 * bound. Subclasses implement setTabData, and getTabData returns the stored value, which may be
 * null.
 */
package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.xiyoutu.bean.HomeTabData;

public abstract class TabHomeBinding extends ViewDataBinding {
  public HomeTabData mTabData;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public TabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setTabData(@Nullable HomeTabData tabData);

  @Nullable
  public HomeTabData getTabData() {
    return mTabData;
  }
}
