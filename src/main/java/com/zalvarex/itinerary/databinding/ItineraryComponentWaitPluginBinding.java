/*
 * Holds the six views of the wait plugin layout, including two custom tint widgets, and offers
 * static factories that inflate that layout. Both factories reach inflateInternal with no parent
 * and attachToParent set to false, so the caller must add the binding's root to a container
 * itself.
 */
package com.zalvarex.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public abstract class ItineraryComponentWaitPluginBinding extends ViewDataBinding {

    public final com.base.library.widget.TintImageView loadingIcon;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText;
    public final com.base.library.widget.TintTexView actionButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView hintText;

  public ItineraryComponentWaitPluginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.base.library.widget.TintImageView loadingIcon,
      android.widget.RelativeLayout rootLayout, android.widget.TextView titleText,
      com.base.library.widget.TintTexView actionButton, android.widget.TextView subtitleText,
      android.widget.TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  public static ItineraryComponentWaitPluginBinding inflate(LayoutInflater inflater) {
    // Uses whatever default DataBindingComponent is registered with DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItineraryComponentWaitPluginBinding inflateWithComponent(
      LayoutInflater inflater, Object bindingComponent) {
    // The cast relies on this layout resource being generated to this binding class.
    return (ItineraryComponentWaitPluginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itinerary_component_wait_plugin, null, false, bindingComponent);
  }
}
