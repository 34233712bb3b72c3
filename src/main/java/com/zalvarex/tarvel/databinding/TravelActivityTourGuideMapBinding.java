/*
 * Gives the tour guide map screen typed, final references to its map and its title bar (back,
 * city, weather and altitude). It also covers a search row with a close button, a location button,
 * a hint text, a nearby remind container and the binding of the included popup message. All are
 * set once by the constructor, and with no bindable variables the screen sets each view directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;
import com.zalvarex.travel.widget.map.YXTextureMapView;

/**
 * Base binding of the tour guide map screen: map, title bar with weather and altitude, search box,
 * nearby remind slot and the included popup message.
 */
public abstract class TravelActivityTourGuideMapBinding extends ViewDataBinding {

    /**
     * Typed as TextView, not EditText, so no editing methods are available on it.
     */
    @NonNull
    public final TextView etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivWeather;
    /**
     * Only the FrameLayout container is bound; whatever it hosts is not part of this binding.
     */
    @NonNull
    public final FrameLayout layoutNearbyRemindComponent;
    @NonNull
    public final RelativeLayout layoutTitleBar;
    @NonNull
    public final YXTextureMapView map;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView viewXiaomiHint;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final TintTexView viewCity;
    @NonNull
    public final ImageView viewLocation;
    /**
     * Binding of the included popup message layout; its views are reached through it.
     */
    @NonNull
    public final TravelLayoutDialogPopuMessageBinding dialogMessage;
    @NonNull
    public final RelativeLayout viewSearch;

    /**
     * Assigns fields without checks, in this order. Four ImageView and four TextView parameters
     * share types, so a swapped argument would still compile.
     */
    public TravelActivityTourGuideMapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView etSearch, ImageView ivBack, ImageView ivClose, ImageView ivWeather, FrameLayout layoutNearbyRemindComponent, RelativeLayout layoutTitleBar, YXTextureMapView map, View statusBar, TextView tvAltitude, TextView viewXiaomiHint, TextView tvWeather, TintTexView viewCity, ImageView viewLocation, TravelLayoutDialogPopuMessageBinding dialogMessage, RelativeLayout viewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivWeather = ivWeather;
        this.layoutNearbyRemindComponent = layoutNearbyRemindComponent;
        this.layoutTitleBar = layoutTitleBar;
        this.map = map;
        this.statusBar = statusBar;
        this.tvAltitude = tvAltitude;
        this.viewXiaomiHint = viewXiaomiHint;
        this.tvWeather = tvWeather;
        this.viewCity = viewCity;
        this.viewLocation = viewLocation;
        this.dialogMessage = dialogMessage;
        this.viewSearch = viewSearch;
    }
}
