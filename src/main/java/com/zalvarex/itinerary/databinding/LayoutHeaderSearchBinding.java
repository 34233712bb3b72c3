package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Header row with a search entry.
 */
public abstract class LayoutHeaderSearchBinding extends ViewDataBinding {
    public final android.widget.TextView searchText;

    public LayoutHeaderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView searchText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
    }
}
