/*
 * Holds typed references to the scanner screen's views: a flashlight check box, back and tips
 * images, the nested camera binding, the title bar and the status bar view. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * view; the Impl subclass supplies them from its mapped bindings array.
 */
package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ObjscanActivityObjectScannerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFlashlight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ObjscanLayoutObjectScannerCameraBinding layoutCamera;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View statusBar;

  public ObjscanActivityObjectScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbFlashlight, ImageView ivBack, ImageView ivTips,
      ObjscanLayoutObjectScannerCameraBinding layoutCamera, RelativeLayout layoutTitle,
      View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFlashlight = cbFlashlight;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.layoutCamera = layoutCamera;
    this.layoutTitle = layoutTitle;
    this.statusBar = statusBar;
  }
}
