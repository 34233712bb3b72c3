/*
 * Typed holder for a footprint row's image view and text view, filled once through the constructor
 * by the subclass that locates them in the layout; both fields are final, so the same views serve
 * the row for its whole life.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One visited place of the footprint list: photo and name.
 */
public abstract class ItemFootprintContentBinding extends ViewDataBinding {
    public final android.widget.ImageView iv;
    public final android.widget.TextView tvContent;

    public ItemFootprintContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iv
            , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvContent = tvContent;
    }
}
