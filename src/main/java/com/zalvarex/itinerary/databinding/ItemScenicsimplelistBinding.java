/*
 * Exposes the views of a scenic list row as public final fields, filled once by the generated
 * subclass through this constructor.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemScenicsimplelistBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods are available on it.
     */
    public final android.view.View bottomLine;
    public final android.widget.ImageView forwardIcon;
    public final android.widget.ImageView typeIcon;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView descText;
    public final android.widget.TextView titleText;

    public ItemScenicsimplelistBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View bottomLine
            , android.widget.ImageView forwardIcon
            , android.widget.ImageView typeIcon
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView descText
            , android.widget.TextView titleText
    ) {
        // The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.forwardIcon = forwardIcon;
        this.typeIcon = typeIcon;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.titleText = titleText;
    }
}
