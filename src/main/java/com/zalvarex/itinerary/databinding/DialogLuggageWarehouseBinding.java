/*
 * Holds the warehouse dialog's close icon, list and confirm text; each field is set once from the
 * Impl's slots 1, 2 and 3.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Goods warehouse dialog: close icon, checkable goods list and confirm text.
 */
public abstract class DialogLuggageWarehouseBinding extends ViewDataBinding {
    public final android.widget.ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvConfirm;

    /**
     * The three widgets are stored exactly as given, and nothing is checked for null here.
     */
    public DialogLuggageWarehouseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivClose
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }
}
