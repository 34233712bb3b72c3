/*
 * Holds final references to the five widgets of a picker dialog so callers reach them directly;
 * the Impl subclass fills them from the array of views its layout scan returns and keeps the
 * rebind state.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Date or day-count picker: tabs switch between the calendar (dateView) and the day picker.
 */
public abstract class DialogItinearayDataSeletetBinding extends ViewDataBinding {
    public final android.widget.ImageView closeIcon;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.base.library.widget.SelectionDateView dateView;
    public final android.widget.NumberPicker daysPicker;
    public final android.widget.TextView confirmText;

    /**
     * Stores each widget once; _localFieldCount goes to ViewDataBinding, and the Impl passes 0
     * because it observes nothing.
     */
    public DialogItinearayDataSeletetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeIcon
            , com.google.android.material.tabs.TabLayout tabLayout
            , com.base.library.widget.SelectionDateView dateView
            , android.widget.NumberPicker daysPicker
            , android.widget.TextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.tabLayout = tabLayout;
        this.dateView = dateView;
        this.daysPicker = daysPicker;
        this.confirmText = confirmText;
    }
}
