/*
 * Holds the views of one ticket row and the TicketBean shown in them: name and price text, a
 * RecyclerView for the ticket's tags, and the buy view. The subclass passes the views in and
 * implements setData to store the ticket and schedule a rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.travel.bean.TicketBean;

/**
 * Base binding of one ticket: name, price, tag list and the buy button; the ticket arrives through
 * setData.
 */
public abstract class TravelItemActivityScenicOverviewTicketBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final RecyclerView tagRecyclerView;
    @NonNull
    public final TextView ticketView;
    /**
     * Read by the subclass when it rebinds; stays null until setData is called.
     */
    @Bindable
    protected TicketBean mData;

    public TravelItemActivityScenicOverviewTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvPrice, RecyclerView tagRecyclerView, TextView ticketView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tagRecyclerView = tagRecyclerView;
        this.ticketView = ticketView;
    }

    public abstract void setData(@Nullable TicketBean data);
}
