/*
 * Gives the hotel row of a plan day typed, final access to its hotel card list, which the
 * implementing binding passes in.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Hotel row of a plan day: the hotel cards.
 */
public abstract class ItemPlanresultScheduleChildHotelGroupBinding extends ViewDataBinding {
    /**
     * This is the only child view that this binding keeps.
     */
    public final androidx.recyclerview.widget.RecyclerView rvHotel;

    public ItemPlanresultScheduleChildHotelGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvHotel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHotel = rvHotel;
    }
}
