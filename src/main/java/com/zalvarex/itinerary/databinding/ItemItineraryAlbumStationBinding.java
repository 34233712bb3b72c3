/*
 * Typed holder for one album stop: the stop-number text, the stop name and a RecyclerView for its
 * photos. The subclass passes the three views to this constructor, which stores them in final
 * public fields for the rest of the binding's life.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One stop of the album: stop number, name and its photos.
 */
public abstract class ItemItineraryAlbumStationBinding extends ViewDataBinding {
    public final android.widget.TextView spotsText;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView photoList;

    public ItemItineraryAlbumStationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView spotsText
            , android.widget.TextView titleText
            , androidx.recyclerview.widget.RecyclerView photoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spotsText = spotsText;
        this.titleText = titleText;
        this.photoList = photoList;
    }
}
