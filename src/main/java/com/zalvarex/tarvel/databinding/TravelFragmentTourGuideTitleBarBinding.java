/*
 * Declares the binding for the title bar layout: ten views, among them weather, altitude, map,
 * search and city widgets, are handed in by the subclass constructor and kept as final fields,
 * next to a bindable view model slot.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;
import com.zalvarex.travel.viewModel.TourGuideFragmentVM;

public abstract class TravelFragmentTourGuideTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView etSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivTitleBg;
    @NonNull
    public final ImageView ivWeather;
    /**
     * A plain View rather than a typed widget, so only View methods are available without a cast.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvMap;
    @NonNull
    public final TextView tvWeather;
    /**
     * Uses a library view type, so callers need that type to reach its extra methods.
     */
    @NonNull
    public final TintTexView viewCity;
    @NonNull
    public final RelativeLayout viewSearch;
    /**
     * Filled through setVariable in the subclass and not read by it.
     */
    @Bindable
    public TourGuideFragmentVM mViewModel;

    /**
     * The argument order here must match the order in which the subclass casts its slots.
     */
    public TravelFragmentTourGuideTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView etSearch, ImageView ivClose, ImageView ivTitleBg, ImageView ivWeather, View statusBar, TextView tvAltitude, TextView tvMap, TextView tvWeather, TintTexView viewCity, RelativeLayout viewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.ivTitleBg = ivTitleBg;
        this.ivWeather = ivWeather;
        this.statusBar = statusBar;
        this.tvAltitude = tvAltitude;
        this.tvMap = tvMap;
        this.tvWeather = tvWeather;
        this.viewCity = viewCity;
        this.viewSearch = viewSearch;
    }
}
