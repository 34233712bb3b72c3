/*
 * Gives the add-a-spot row typed, final access to its add text and divider, which
 * ItemPlanresultScheduleChildAddBindingImpl resolves by id and passes in.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Add-a-spot row of a plan day, with its divider.
 */
public abstract class ItemPlanresultScheduleChildAddBinding extends ViewDataBinding {
    public final android.widget.TextView add;
    public final android.view.View dividerLine;

    /**
     * The add view comes from slot 1 and the divider from slot 2.
     */
    public ItemPlanresultScheduleChildAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView add
            , android.view.View dividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.dividerLine = dividerLine;
    }
}
