package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Spot row of the plan (default form).
 */
public abstract class ItineraryItemFragmentPlanDetailsDefaultBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView contentText;

    public ItineraryItemFragmentPlanDetailsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
