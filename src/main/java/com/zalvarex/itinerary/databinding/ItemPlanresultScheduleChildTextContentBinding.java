/*
 * Keeps final references to the five views of a schedule text row so callers can set them
 * directly. A subclass constructor supplies each view from the mapped layout in the parameter
 * order below.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plain text row of a schedule: a type icon, the subtitle and the distance to the next stop.
 */
public abstract class ItemPlanresultScheduleChildTextContentBinding extends ViewDataBinding {
    public final android.widget.ImageView ivTravelType;
    public final android.widget.LinearLayout llDistance;
    public final android.widget.TextView tvDistance;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView rightImage;

    public ItemPlanresultScheduleChildTextContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivTravelType
            , android.widget.LinearLayout llDistance
            , android.widget.TextView tvDistance
            , android.widget.TextView subtitleText
            , android.widget.ImageView rightImage
    ) {
        // Registers root and the observable field count with ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTravelType = ivTravelType;
        this.llDistance = llDistance;
        this.tvDistance = tvDistance;
        this.subtitleText = subtitleText;
        this.rightImage = rightImage;
    }
}
