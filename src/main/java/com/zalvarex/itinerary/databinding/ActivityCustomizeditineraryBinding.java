/*
 * The abstract base of the first itinerary-customizing screen's binding. It holds the view
 * references, which its subclass takes from the mapped binding array, and the
 * CustomizedItineraryViewModel that drives their selected states.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.viewModel.CustomizedItineraryViewModel;

public abstract class ActivityCustomizeditineraryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View ivHislor;

  @NonNull
  public final View ivSchedule;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tvHislor;

  @NonNull
  public final TextView tvSchedule;

  /**
   * The subclass's setViewModel assigns this field, and executeBindings reads it on each pass.
   */
  public CustomizedItineraryViewModel mViewModel;

  /**
   * The view arguments arrive in this order from the subclass, which casts each one from its own
   * binding slot.
   */
  public ActivityCustomizeditineraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ImageView ivBack, View ivHislor,
      View ivSchedule, TextView subtitleView, TextView tvHislor, TextView tvSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivHislor = ivHislor;
    this.ivSchedule = ivSchedule;
    this.subtitleView = subtitleView;
    this.tvHislor = tvHislor;
    this.tvSchedule = tvSchedule;
  }
}
