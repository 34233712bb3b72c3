/*
 * Holds the demonstration dialog's close and demonstration image views plus mDemonstrationType,
 * the variable whose image resource the Impl subclass shows in ivDemonstration. The constructor
 * only passes the root to ViewDataBinding and stores the two views.
 */
package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.objscan.model.ObjectScannerType;

public abstract class ObjscanDialogDemonstrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDemonstration;

  public ObjectScannerType mDemonstrationType;

  public ObjscanDialogDemonstrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivDemonstration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDemonstration = ivDemonstration;
  }
}
