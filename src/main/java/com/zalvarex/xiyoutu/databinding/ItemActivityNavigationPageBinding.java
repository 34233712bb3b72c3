package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one first-run guide page: the page image and the imageRes variable (a drawable
 * resource id) it shows.
 */
public abstract class ItemActivityNavigationPageBinding extends ViewDataBinding {
  @Nullable
  public Integer mImageRes;

  @NonNull
  public final ImageView pageImage;

  public ItemActivityNavigationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageImage = pageImage;
  }

  public abstract void setImageRes(@Nullable Integer imageRes);

  @Nullable
  public Integer getImageRes() {
    return mImageRes;
  }
}
