/*
 * Declares the single RecyclerView field, rvAlbum, which a concrete binding fills from its
 * inflated layout while passing the observed-field count up to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentItineraryAlbumBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAlbum;

    public FragmentItineraryAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAlbum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlbum = rvAlbum;
    }
}
