/*
 * Holds typed references to the nearby museum block: a title row, a museum list, and a no-data
 * layout with its image and tip text, plus two more text views. No bindable field is declared, so
 * the block carries views only.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.TintTexView;

/**
 * Base binding of the nearby museum block: title row, museum list and the empty state.
 */
public abstract class TravelItemActivityMuseumNearbyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final LinearLayout layoutNearbyTitle;
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final RecyclerView rvNearbyMuseum;
    @NonNull
    public final TintTexView tintTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvTips;

    /**
     * Each view goes to a final field in parameter order. The first three arguments pass unchanged
     * to ViewDataBinding.
     */
    public TravelItemActivityMuseumNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgEmpty, LinearLayout layoutNearbyTitle, LinearLayout layoutNoData, RecyclerView rvNearbyMuseum, TintTexView tintTextView, TextView textView, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEmpty = imgEmpty;
        this.layoutNearbyTitle = layoutNearbyTitle;
        this.layoutNoData = layoutNoData;
        this.rvNearbyMuseum = rvNearbyMuseum;
        this.tintTextView = tintTextView;
        this.textView = textView;
        this.tvTips = tvTips;
    }
}
