/*
 * Gives one food card typed, final access to its name, rating, cost, opening time, address and
 * introduction texts and to its photo list. ItemPlanresultScheduleChildFoodItemBindingImpl
 * resolves them by id and passes them in slot order.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One food card of a plan day: name, rating, cost, opening time, address, introduction and photos.
 */
public abstract class ItemPlanresultScheduleChildFoodItemBinding extends ViewDataBinding {
    /**
     * From tvTitle.
     */
    public final android.widget.TextView tvName;
    /**
     * From tvScore.
     */
    public final android.widget.TextView tvRating;
    /**
     * From tvValue.
     */
    public final android.widget.TextView tvCost;
    public final android.widget.TextView tvOpenTime;
    public final android.widget.TextView tvAddress;
    /**
     * From tvContent.
     */
    public final android.widget.TextView tvIntroduction;
    public final androidx.recyclerview.widget.RecyclerView rvPhotos;

    /**
     * Parameters follow binding slots 1 to 7, so reordering them means reordering the Impl's
     * casts.
     */
    public ItemPlanresultScheduleChildFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvName
            , android.widget.TextView tvRating
            , android.widget.TextView tvCost
            , android.widget.TextView tvOpenTime
            , android.widget.TextView tvAddress
            , android.widget.TextView tvIntroduction
            , androidx.recyclerview.widget.RecyclerView rvPhotos
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvRating = tvRating;
        this.tvCost = tvCost;
        this.tvOpenTime = tvOpenTime;
        this.tvAddress = tvAddress;
        this.tvIntroduction = tvIntroduction;
        this.rvPhotos = rvPhotos;
    }
}
