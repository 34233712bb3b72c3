/*
 * Typed holder for the diary row's title and description text views; a subclass finds both views
 * in the inflated layout and hands them to this constructor, after which the final fields never
 * change.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One diary of the diary list: title and description.
 */
public abstract class ItemDirayListBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDes;

    public ItemDirayListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTitle
            , android.widget.TextView tvDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDes = tvDes;
    }
}
