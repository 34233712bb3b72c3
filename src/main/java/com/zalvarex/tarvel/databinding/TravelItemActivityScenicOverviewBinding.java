/*
 * Exposes the views of the scenic overview content: an included info card with its own binding,
 * the rating and photo layouts, lists for tags, tickets and photos, and texts for the phone,
 * navigation, ticket title and more tickets. The overview object sits in a protected bindable
 * field that subclasses fill through the abstract setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.travel.bean.ScenicOverviewInfo;

/**
 * Base binding of the scenic overview content; the overview arrives through setOverviewInfo.
 */
public abstract class TravelItemActivityScenicOverviewBinding extends ViewDataBinding {

    /**
     * This is a nested binding rather than a view. The subclass registers it as a child, so the
     * card's updates reach this binding.
     */
    @NonNull
    public final TravelLayoutScenicOverviewInfoBinding infoCard;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvNavigation;
    @NonNull
    public final TextView ticketTitle;
    @NonNull
    public final RecyclerView rvTickets;
    @NonNull
    public final TextView tvMoreTickets;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final RecyclerView rvPhotos;
    @Bindable
    protected ScenicOverviewInfo mOverviewInfo;

    /**
     * Fields are assigned in parameter order. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public TravelItemActivityScenicOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TravelLayoutScenicOverviewInfoBinding infoCard, LinearLayout ratingLayout, RecyclerView rvTags, TextView tvPhone, TextView tvNavigation, TextView ticketTitle, RecyclerView rvTickets, TextView tvMoreTickets, LinearLayout photoLayout, RecyclerView rvPhotos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoCard = infoCard;
        this.ratingLayout = ratingLayout;
        this.rvTags = rvTags;
        this.tvPhone = tvPhone;
        this.tvNavigation = tvNavigation;
        this.ticketTitle = ticketTitle;
        this.rvTickets = rvTickets;
        this.tvMoreTickets = tvMoreTickets;
        this.photoLayout = photoLayout;
        this.rvPhotos = rvPhotos;
    }

    public abstract void setOverviewInfo(@Nullable ScenicOverviewInfo overviewInfo);
}
