package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Header of the luggage dialog: item count and the entry to the goods warehouse.
 */
public abstract class DialogItineraryLuggageHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView countText;
    public final android.widget.TextView warehouseText;

    public DialogItineraryLuggageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView countText
            , android.widget.TextView warehouseText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.warehouseText = warehouseText;
    }
}
