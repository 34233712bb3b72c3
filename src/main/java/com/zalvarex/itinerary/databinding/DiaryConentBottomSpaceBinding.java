package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Blank space below the diary details.
 */
public abstract class DiaryConentBottomSpaceBinding extends ViewDataBinding {
    public final android.widget.Space space;

    public DiaryConentBottomSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Space space
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.space = space;
    }
}
