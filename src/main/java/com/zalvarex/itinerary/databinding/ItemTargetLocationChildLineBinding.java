/*
 * Holds the single line view of a target location divider item, set by the generated subclass.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTargetLocationChildLineBinding extends ViewDataBinding {
    public final android.view.View lineView;

    public ItemTargetLocationChildLineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View lineView
    ) {
        // The local field count passes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
    }
}
