package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bottom of the diary details: the app logo and a line of text.
 */
public abstract class DiaryConentBottomBinding extends ViewDataBinding {
    public final android.widget.ImageView logo;
    public final android.widget.TextView tipText;

    public DiaryConentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView logo
            , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.tipText = tipText;
    }
}
