/*
 * Holds the views of the check-in activity bottom sheet: the sheet container, title and close
 * icon, a ranking icon, four statistics text views for distance, duration, speed and climb, a tab
 * strip, and a point list flanked by left and right scroll icons. A subclass resolves all twelve
 * views from the inflated layout and passes them, in this parameter order, to the constructor,
 * which only stores them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of the check-in activity sheet: title, ranking, statistics, tabs and the check-in
 * point list.
 */
public abstract class TravelLayoutScenicActivityCheckInBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutBottomSheet;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivRanking;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvClimb;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView ivScrollLeft;
    @NonNull
    public final RecyclerView rvPoints;
    @NonNull
    public final ImageView ivScrollRight;

    /**
     * The parameter order must match the subclass's call exactly, since nine of the twelve
     * arguments are TextViews or ImageViews and a swapped argument would still compile.
     */
    public TravelLayoutScenicActivityCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutBottomSheet, TextView tvTitle, ImageView ivClose, ImageView ivRanking, TextView tvDistance, TextView tvDuration, TextView tvSpeed, TextView tvClimb, TabLayout tabLayout, ImageView ivScrollLeft, RecyclerView rvPoints, ImageView ivScrollRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottomSheet = layoutBottomSheet;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.ivRanking = ivRanking;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvSpeed = tvSpeed;
        this.tvClimb = tvClimb;
        this.tabLayout = tabLayout;
        this.ivScrollLeft = ivScrollLeft;
        this.rvPoints = rvPoints;
        this.ivScrollRight = ivScrollRight;
    }
}
