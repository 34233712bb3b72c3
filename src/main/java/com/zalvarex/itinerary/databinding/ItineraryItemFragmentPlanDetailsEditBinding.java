package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Spot row of the plan (edit form).
 */
public abstract class ItineraryItemFragmentPlanDetailsEditBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView contentText;

    public ItineraryItemFragmentPlanDetailsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
