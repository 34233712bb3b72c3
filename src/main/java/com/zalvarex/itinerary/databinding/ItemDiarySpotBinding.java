package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One stop of a diary day: the stop number, its name and its introduction, with a line on the left.
 */
public abstract class ItemDiarySpotBinding extends ViewDataBinding {
    public final android.view.View leftLine;
    public final android.widget.TextView tvSpots;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvContent;

    public ItemDiarySpotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View leftLine
            , android.widget.TextView tvSpots
            , android.widget.TextView tvTitle
            , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLine = leftLine;
        this.tvSpots = tvSpots;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }
}
