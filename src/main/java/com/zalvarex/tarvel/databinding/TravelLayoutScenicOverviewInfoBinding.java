/*
 * Holds final, typed references to the overview card's views, so callers can reach the weather
 * row, the sub-count texts and the figure RecyclerView without looking them up. A subclass finds
 * these views in the inflated layout and passes them to the constructor, which stores each one
 * once.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the overview figures card: the count line and the figure grid.
 */
public abstract class TravelLayoutScenicOverviewInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout infoBackground;
    @NonNull
    public final LinearLayout infoHeader;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final LinearLayout elevationLayout;
    @NonNull
    public final TextView tvSubCountTitle;
    @NonNull
    public final TextView tvSubCount;
    @NonNull
    public final RecyclerView rvInfo;

    /**
     * Hands the binding component, the root and the count of observed fields to ViewDataBinding.
     * The fields are final, so the views cannot be swapped after construction.
     */
    public TravelLayoutScenicOverviewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout infoBackground, LinearLayout infoHeader, ImageView ivWeather, TextView tvWeather, LinearLayout elevationLayout, TextView tvSubCountTitle, TextView tvSubCount, RecyclerView rvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoBackground = infoBackground;
        this.infoHeader = infoHeader;
        this.ivWeather = ivWeather;
        this.tvWeather = tvWeather;
        this.elevationLayout = elevationLayout;
        this.tvSubCountTitle = tvSubCountTitle;
        this.tvSubCount = tvSubCount;
        this.rvInfo = rvInfo;
    }
}
