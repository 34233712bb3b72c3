/*
 * Gives one spot row in edit mode typed, final access to its content container, type and name
 * texts, distance line with travel icon and navigation text, and delete button.
 * ItemPlanresultScheduleChildContentEidtBindingImpl resolves them by id and passes them in slot
 * order.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One spot of a plan day in edit mode: type, numbered name, distance, and the delete button.
 */
public abstract class ItemPlanresultScheduleChildContentEidtBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutContent;
    /**
     * From tvScheduleType.
     */
    public final android.widget.TextView tvType;
    /**
     * From tvTitle.
     */
    public final android.widget.TextView tvName;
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
    public final android.widget.TextView tvDelete;

    /**
     * Parameters match binding slots 1 to 8 in order, as cast by the Impl.
     */
    public ItemPlanresultScheduleChildContentEidtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutContent
            , android.widget.TextView tvType
            , android.widget.TextView tvName
            , android.widget.LinearLayout layoutDistance
            , android.widget.ImageView ivTravelType
            , android.widget.TextView tvDistance
            , android.widget.TextView tvNavigation
            , android.widget.TextView tvDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.tvType = tvType;
        this.tvName = tvName;
        this.layoutDistance = layoutDistance;
        this.ivTravelType = ivTravelType;
        this.tvDistance = tvDistance;
        this.tvNavigation = tvNavigation;
        this.tvDelete = tvDelete;
    }
}
