/*
 * Base type for the search-bar binding. It exposes the back icon, the keyword EditText, the clear
 * icon and the search TextView as final fields, and holds the hint text in mHint. Subclasses
 * implement setHint, which stores the value and causes it to be applied to the EditText.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Search bar: back icon, keyword input with clear icon and search button; hint is the input hint.
 */
public abstract class ItineraryLayoutSearchTitleBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivClear;
    public final android.widget.TextView tvSearch;
    /**
     * Mutable, unlike the view fields: it holds the last value given to setHint and is read during
     * each rebind.
     */
    public java.lang.String mHint;

    /**
     * The four views are stored in parameter order; the subclass must pass them in that order.
     */
    public ItineraryLayoutSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.EditText etSearch
            , android.widget.ImageView ivClear
            , android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.tvSearch = tvSearch;
    }

    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setHint(java.lang.String hint);
}
