/*
 * Holds typed references to the seventeen views of a layout that includes a TextureMapView, a
 * TabLayout, several ImageViews and two TextViews, plus a slot for an
 * ItineraryPlaneDetailsViewModel. The constructor takes every view already cast by the subclass,
 * in a fixed parameter order that the subclass must match, and stores each one in a final field.
 * mViewModel is written through the abstract setViewModel, whose implementation also requests a
 * rebind.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

public abstract class ItineraryActivityPlaneDetailsBinding extends ViewDataBinding {

    public final android.widget.LinearLayout titleLayout;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView editIcon;
    public final android.widget.ImageView editTitleButton;
    public final android.widget.ImageView mapExpandButton;
    public final android.widget.ImageView shareButton;
    public final android.widget.FrameLayout dragLayout;
    public final android.widget.LinearLayout editButtonLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.FrameLayout tabLayoutContainer;
    public final android.widget.LinearLayout titleBar;
    public final com.amap.api.maps.TextureMapView mapView;
    public final android.view.View statusBar;
    public final com.google.android.material.tabs.TabLayout tabMode;
    public final android.widget.TextView editText;
    public final android.widget.TextView titleText;
  /**
   * Set by the subclass's setViewModel and null until then; the subclass reads it when it binds
   * the title.
   */
  public ItineraryPlaneDetailsViewModel mViewModel;

  public ItineraryActivityPlaneDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout titleLayout,
      android.widget.FrameLayout fragmentContainer, android.widget.ImageView backButton,
      android.widget.ImageView editIcon, android.widget.ImageView editTitleButton,
      android.widget.ImageView mapExpandButton, android.widget.ImageView shareButton,
      android.widget.FrameLayout dragLayout, android.widget.LinearLayout editButtonLayout,
      android.widget.LinearLayout contentLayout, android.widget.FrameLayout tabLayoutContainer,
      android.widget.LinearLayout titleBar, com.amap.api.maps.TextureMapView mapView,
      android.view.View statusBar, com.google.android.material.tabs.TabLayout tabMode,
      android.widget.TextView editText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.fragmentContainer = fragmentContainer;
    this.backButton = backButton;
    this.editIcon = editIcon;
    this.editTitleButton = editTitleButton;
    this.mapExpandButton = mapExpandButton;
    this.shareButton = shareButton;
    this.dragLayout = dragLayout;
    this.editButtonLayout = editButtonLayout;
    this.contentLayout = contentLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.titleBar = titleBar;
    this.mapView = mapView;
    this.statusBar = statusBar;
    this.tabMode = tabMode;
    this.editText = editText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind so the views pick up its
   * data.
   */
  public abstract void setViewModel(ItineraryPlaneDetailsViewModel viewModel);
}
