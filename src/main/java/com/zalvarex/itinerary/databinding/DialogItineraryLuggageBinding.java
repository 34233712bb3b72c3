/*
 * Holds the luggage dialog's parts, with the header kept as its own binding object rather than as
 * plain views, so header widgets are reached through headerBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Luggage dialog: the included header, the goods list and the confirm text.
 */
public abstract class DialogItineraryLuggageBinding extends ViewDataBinding {
    public final com.zalvarex.itinerary.databinding.DialogItineraryLuggageHeaderBinding headerBinding;
    public final androidx.recyclerview.widget.RecyclerView luggageList;
    public final android.widget.TextView summaryText;

    /**
     * The Impl passes 1 for _localFieldCount, reserving local field 0 so that headerBinding
     * changes can be tracked.
     */
    public DialogItineraryLuggageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zalvarex.itinerary.databinding.DialogItineraryLuggageHeaderBinding headerBinding
            , androidx.recyclerview.widget.RecyclerView luggageList
            , android.widget.TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.luggageList = luggageList;
        this.summaryText = summaryText;
    }
}
