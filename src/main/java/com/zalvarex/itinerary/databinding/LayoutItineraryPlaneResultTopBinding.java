package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One tab of the plan result sheet (plan, album or diary); the selected variable marks the current one.
 */
public abstract class LayoutItineraryPlaneResultTopBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public java.lang.Boolean mSelected;

    public LayoutItineraryPlaneResultTopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setSelected(java.lang.Boolean selected);
}
