/*
 * Holds the single text view of one overview tag and the label shown in it. The subclass passes
 * the view in and implements setLabel to store the text and schedule a rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one overview tag; the text arrives through setLabel.
 */
public abstract class TravelItemActivityScenicOverviewLableBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLabel;
    /**
     * Read by the subclass when it rebinds; stays null until setLabel is called.
     */
    @Bindable
    protected String mLabel;

    public TravelItemActivityScenicOverviewLableBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
    }

    public abstract void setLabel(@Nullable String label);
}
