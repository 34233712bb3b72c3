package com.zalvarex.itinerary.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class step3PreferenceAdapterViewHoler extends RecyclerView.ViewHolder {
    /**
     * Protected constructor that passes no item view; only a subclass can call it.
     */
    protected step3PreferenceAdapterViewHoler() {
        super(null);
    }
}
