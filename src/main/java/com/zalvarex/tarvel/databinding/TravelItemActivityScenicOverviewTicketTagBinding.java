/*
 * Holds the text view of one ticket tag and the string shown in it. The subclass passes the view
 * in and implements setData to store the text and schedule a rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one ticket tag; the text arrives through setData.
 */
public abstract class TravelItemActivityScenicOverviewTicketTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTag;
    /**
     * Stays null until setData is called; read when the subclass rebinds.
     */
    @Bindable
    protected String mData;

    public TravelItemActivityScenicOverviewTicketTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    public abstract void setData(@Nullable String data);
}
