/*
 * Declares the typed view holder for the full route-planning screen. It holds a title bar with a
 * status-bar spacer, title text, an image, itinerary and feedback labels, a refresh container and
 * a send button. The two included form sections are held as their own bindings. All of them arrive
 * once through the constructor and stay in final fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelFragmentRoutePlanningBinding extends ViewDataBinding {
  public final Button btnSend;

  /**
   * Nested bindings rather than views: their own fields reach into the included layouts, for
   * example baseLayout.tvStartAddress.
   */
  public final TravelFragmentRoutePlanningAdditionalLayoutBinding additionalLayout;

  public final TravelFragmentRoutePlanningBaseLayoutBinding baseLayout;

  public final SmartRefreshLayout smartRefreshLayout;

  public final RelativeLayout titleLayout;

  public final View statusBarView;

  public final TintTexView feedbackText;

  public final TextView itineraryText;

  public final TextView titleText;

  public final ImageView titleImage;

  public TravelFragmentRoutePlanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend,
      TravelFragmentRoutePlanningAdditionalLayoutBinding additionalLayout,
      TravelFragmentRoutePlanningBaseLayoutBinding baseLayout,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout titleLayout, View statusBarView,
      TintTexView feedbackText, TextView itineraryText, TextView titleText, ImageView titleImage) {
    // Parent constructor first, given the number of local fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.additionalLayout = additionalLayout;
    this.baseLayout = baseLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
    this.statusBarView = statusBarView;
    this.feedbackText = feedbackText;
    this.itineraryText = itineraryText;
    this.titleText = titleText;
    this.titleImage = titleImage;
  }
}
