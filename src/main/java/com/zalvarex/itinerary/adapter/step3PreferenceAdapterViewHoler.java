package com.zalvarex.itinerary.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class step3PreferenceAdapterViewHoler extends RecyclerView.ViewHolder {
    /**
     * Protected constructor taking the row's item view; only a subclass can call it.
     */
    protected step3PreferenceAdapterViewHoler(View itemView) {
        super(itemView);
    }
}
