/*
 * Holds final, typed references to the search history block's container row, its delete icon and
 * the RecyclerView of past entries. A subclass finds these views and passes them to the
 * constructor, which stores each one once.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the search history block.
 */
public abstract class TravelLayoutSearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RecyclerView rvHistory;

    /**
     * The fields are final, so the views stay fixed for the life of the binding.
     */
    public TravelLayoutSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHistory, ImageView ivDelete, RecyclerView rvHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHistory = llHistory;
        this.ivDelete = ivDelete;
        this.rvHistory = rvHistory;
    }
}
