/*
 * Declares the abstract binding for an about screen. It holds the logo, filing layout, filing text
 * and app name views, which a subclass constructor passes in once. It also holds the version
 * string that the subclass setter stores and renders.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserActivityAboutBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final LinearLayout beianLayout;

  public final TextView algorithmFilingText;

  /**
   * Holds the last value given to setVersion and is null until then; the subclass reads it during
   * each binding pass.
   */
  public String mVersion;

  public final TextView appNameText;

  public UserActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout beianLayout, TextView algorithmFilingText,
      TextView appNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.beianLayout = beianLayout;
    this.algorithmFilingText = algorithmFilingText;
    this.appNameText = appNameText;
  }

  public abstract void setVersion(String version);
}
