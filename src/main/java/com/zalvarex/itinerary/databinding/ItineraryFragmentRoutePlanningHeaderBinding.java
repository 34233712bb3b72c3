/*
 * Keeps final references to the eleven views of the itinerary tab header: two images, a
 * ConstraintLayout with two TextViews, and three FrameLayouts that alternate with three count
 * TextViews. The Impl subclass passes the views from its mapped layout in this parameter order,
 * and callers then fill texts and attach listeners on these fields directly.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Header of the itinerary tab: import and custom entries, the last trip, and the itinerary/diary/footprint counters.
 */
public abstract class ItineraryFragmentRoutePlanningHeaderBinding extends ViewDataBinding {
    public final android.widget.ImageView importLayout;
    public final android.widget.ImageView customizedLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout lastTravelLayout;
    public final android.widget.TextView lastTitleText;
    public final android.widget.TextView lastDateText;
    public final android.widget.FrameLayout itineraryEntry;
    public final android.widget.TextView travelCountText;
    public final android.widget.FrameLayout diaryEntry;
    public final android.widget.TextView diaryCountText;
    public final android.widget.FrameLayout footprintEntry;
    public final android.widget.TextView addressCountText;

    /**
     * Several parameters share a type (five TextViews, three FrameLayouts), so a misordered call
     * still compiles; positions must match the subclass's casts.
     */
    public ItineraryFragmentRoutePlanningHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView importLayout
            , android.widget.ImageView customizedLayout
            , androidx.constraintlayout.widget.ConstraintLayout lastTravelLayout
            , android.widget.TextView lastTitleText
            , android.widget.TextView lastDateText
            , android.widget.FrameLayout itineraryEntry
            , android.widget.TextView travelCountText
            , android.widget.FrameLayout diaryEntry
            , android.widget.TextView diaryCountText
            , android.widget.FrameLayout footprintEntry
            , android.widget.TextView addressCountText
    ) {
        // The field count and root go to ViewDataBinding first; the eleven assignments that follow
        // fix each reference for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.importLayout = importLayout;
        this.customizedLayout = customizedLayout;
        this.lastTravelLayout = lastTravelLayout;
        this.lastTitleText = lastTitleText;
        this.lastDateText = lastDateText;
        this.itineraryEntry = itineraryEntry;
        this.travelCountText = travelCountText;
        this.diaryEntry = diaryEntry;
        this.diaryCountText = diaryCountText;
        this.footprintEntry = footprintEntry;
        this.addressCountText = addressCountText;
    }
}
