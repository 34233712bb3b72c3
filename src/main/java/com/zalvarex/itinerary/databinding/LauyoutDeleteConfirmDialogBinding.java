/*
 * Base type for the delete-confirmation binding. It exposes three TextViews, for the message,
 * cancel and delete, each set once by the constructor.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Delete confirmation: message, cancel and delete. DeleteConfirmDialog finds the views by id.
 */
public abstract class LauyoutDeleteConfirmDialogBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvDelete;

    /**
     * The views are stored by parameter position.
     */
    public LauyoutDeleteConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTitle
            , android.widget.TextView tvCancel
            , android.widget.TextView tvDelete
    ) {
        // Parent setup runs before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }
}
