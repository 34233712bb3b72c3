package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the first-use guide dialog: the full-screen dimmed root and the hint image placed on it.
 */
public abstract class DialogFragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideImage;

  public DialogFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImage = guideImage;
  }
}
