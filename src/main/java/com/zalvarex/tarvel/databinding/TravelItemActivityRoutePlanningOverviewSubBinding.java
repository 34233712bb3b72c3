/*
 * Keeps final references to a row's remove icon, step arrow and name text, which a subclass finds
 * in the layout and passes up through the constructor; nothing here binds data.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelItemActivityRoutePlanningOverviewSubBinding extends ViewDataBinding {
  public final TintImageView removeIcon;
  public final ImageView stepArrow;
  public final TextView scenicName;
  /**
   * Callers pass views already found in the inflated layout, and they are stored without checks.
   */
  public TravelItemActivityRoutePlanningOverviewSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TintImageView removeIcon, ImageView stepArrow, TextView scenicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeIcon = removeIcon;
    this.stepArrow = stepArrow;
    this.scenicName = scenicName;
  }
}
