/*
 * Declares typed references to the views of the uni_activity_loading layout and the static ways to
 * get them: bind wraps an already inflated view, and inflate creates a new tree. The short
 * overloads pass DataBindingUtil's default component on to the deprecated overloads. Those call
 * the ViewDataBinding helpers with this layout id and cast the result to this type. The concrete
 * subclass that comes back fills the four final view fields.
 */
package com.zalvarex.module.unimp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TextViewBase;
import com.zalvarex.module.unimp.R;

public abstract class UniActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final TextViewBase tvTips;

  @NonNull
  public final CardView viewLoading;

  /**
   * Subclasses pass in the views found in the inflated tree; the fields are assigned only here and
   * can never be replaced afterwards.
   */
  public UniActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout contentWrap, TextViewBase tvTips,
      CardView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentWrap = contentWrap;
    this.tvTips = tvTips;
    this.viewLoading = viewLoading;
  }

  public static UniActivityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding.bind which binding class to create for the view, and the
   * result is cast to this type.
   */
  @Deprecated
  public static UniActivityLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UniActivityLoadingBinding)bind(component, view, R.layout.uni_activity_loading);
  }

  /**
   * Following LayoutInflater, a non-null root with attachToRoot true gets the new tree added to
   * it, while with attachToRoot false root only supplies layout params.
   */
  @NonNull
  public static UniActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UniActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UniActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UniActivityLoadingBinding)inflateInternal(inflater, R.layout.uni_activity_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so no container supplies layout params to the root
   * view.
   */
  @Deprecated
  @NonNull
  public static UniActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UniActivityLoadingBinding)inflateInternal(inflater, R.layout.uni_activity_loading, null, false, component);
  }
}
