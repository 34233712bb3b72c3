/*
 * Holds final references to the seven views of one itinerary list item: cover and more ImageViews,
 * plus five TextViews for title, days, place count, creation time and the completed tag. The
 * constructor takes them in the same order as the subclass's binding slots 1 to 7 and only stores
 * them.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One itinerary of my list: cover, title, days, places, creation time, done tag and the more icon.
 */
public abstract class ItemItineraryListBinding extends ViewDataBinding {
    public final android.widget.ImageView ivCover;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDays;
    public final android.widget.TextView tvAddressCount;
    public final android.widget.TextView tvCreateTime;
    public final android.widget.TextView completedTag;
    public final android.widget.ImageView ivMore;

    public ItemItineraryListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivCover
            , android.widget.TextView tvTitle
            , android.widget.TextView tvDays
            , android.widget.TextView tvAddressCount
            , android.widget.TextView tvCreateTime
            , android.widget.TextView completedTag
            , android.widget.ImageView ivMore
    ) {
        // The subclass passes 0 here, so no observable fields are tracked for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDays = tvDays;
        this.tvAddressCount = tvAddressCount;
        this.tvCreateTime = tvCreateTime;
        this.completedTag = completedTag;
        this.ivMore = ivMore;
    }
}
