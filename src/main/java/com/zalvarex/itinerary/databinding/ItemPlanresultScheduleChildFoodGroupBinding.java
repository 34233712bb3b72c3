/*
 * Gives the food row of a plan day typed, final access to its food card list and to the distance
 * line with travel icon, distance text and navigation text.
 * ItemPlanresultScheduleChildFoodGroupBindingImpl resolves the views by id and passes them in.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Food row of a plan day: the food cards and the distance to the lodging.
 */
public abstract class ItemPlanresultScheduleChildFoodGroupBinding extends ViewDataBinding {
    /**
     * From rvContent.
     */
    public final androidx.recyclerview.widget.RecyclerView rvFood;
    /**
     * From llDistance.
     */
    public final android.widget.LinearLayout layoutDistance;
    public final android.widget.ImageView ivTravelType;
    public final android.widget.TextView tvDistance;
    /**
     * From tvNav.
     */
    public final android.widget.TextView tvNavigation;

    /**
     * Parameters follow binding slots 1 to 5.
     */
    public ItemPlanresultScheduleChildFoodGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvFood
            , android.widget.LinearLayout layoutDistance
            , android.widget.ImageView ivTravelType
            , android.widget.TextView tvDistance
            , android.widget.TextView tvNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFood = rvFood;
        this.layoutDistance = layoutDistance;
        this.ivTravelType = ivTravelType;
        this.tvDistance = tvDistance;
        this.tvNavigation = tvNavigation;
    }
}
