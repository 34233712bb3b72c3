package com.zalvarex.user.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * The web view that shows a message's full content, found by id.
 */
public abstract class UserActivityMessageContentBinding extends ViewDataBinding {
  public final WebView webView;

  public UserActivityMessageContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
