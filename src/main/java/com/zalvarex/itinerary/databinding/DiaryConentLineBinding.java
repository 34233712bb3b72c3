/*
 * Exposes a single View field, line, which is assigned once from the constructor after
 * ViewDataBinding is set up with the root and field count.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A divider line between diary entries.
 */
public abstract class DiaryConentLineBinding extends ViewDataBinding {
    public final android.view.View line;

    public DiaryConentLineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
    }
}
