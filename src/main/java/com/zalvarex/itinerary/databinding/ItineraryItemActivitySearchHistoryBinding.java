/*
 * Holds the keyword tag's TextView and the bound keyword mItem; the subclass implements setItem to
 * store the keyword and schedule the update of tagText.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One history keyword tag; item is the keyword.
 */
public abstract class ItineraryItemActivitySearchHistoryBinding extends ViewDataBinding {
    public final android.widget.TextView tagText;
    public java.lang.String mItem;

    public ItineraryItemActivitySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    /**
     * Abstract so the subclass can flag the change and request a rebind.
     */
    public abstract void setItem(java.lang.String item);
}
