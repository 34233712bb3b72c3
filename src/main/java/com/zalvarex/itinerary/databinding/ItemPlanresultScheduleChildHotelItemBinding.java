/*
 * Holds direct references to the six views of a hotel card so adapters can fill them without
 * findViewById. The Impl subclass supplies them from the mapped view tree in constructor order,
 * and each final field is set once here.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One hotel card of a plan day: photo, name with the add icon, score, tags and address.
 */
public abstract class ItemPlanresultScheduleChildHotelItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivPhoto;
    public final android.widget.TextView tvName;
    public final android.widget.ImageView ivAdd;
    public final android.widget.TextView tvScore;
    public final android.widget.TextView tvTag;
    public final android.widget.TextView tvAddress;

    public ItemPlanresultScheduleChildHotelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivPhoto
            , android.widget.TextView tvName
            , android.widget.ImageView ivAdd
            , android.widget.TextView tvScore
            , android.widget.TextView tvTag
            , android.widget.TextView tvAddress
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.ivAdd = ivAdd;
        this.tvScore = tvScore;
        this.tvTag = tvTag;
        this.tvAddress = tvAddress;
    }
}
