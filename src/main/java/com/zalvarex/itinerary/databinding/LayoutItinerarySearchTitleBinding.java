/*
 * Binding base for the title row of the destination search results, holding the title TextView and
 * the ConstraintLayout that leads to a custom itinerary. The subclass passes both views in; they
 * are stored as final fields and the other arguments go to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Title row of the destination search results, with the entry to a custom itinerary.
 */
public abstract class LayoutItinerarySearchTitleBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCustomize;

    public LayoutItinerarySearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTitle
            , androidx.constraintlayout.widget.ConstraintLayout layoutCustomize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.layoutCustomize = layoutCustomize;
    }
}
