package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for share picture style 1: photo, avatar, user name, slogan and category, filled
 * in by ObjectScannerResultsActivity before the offscreen capture. It has no variables.
 */
public abstract class ObjscanScreenshotShareStyle1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMainPhoto;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUsername;

  public ObjscanScreenshotShareStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivMainPhoto, TextView tvCategory, TextView tvContent,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMainPhoto = ivMainPhoto;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvUsername = tvUsername;
  }
}
