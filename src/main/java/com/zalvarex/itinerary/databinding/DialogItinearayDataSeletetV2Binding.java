/*
 * Keeps the same five widget references as the first picker binding, except that dateView is typed
 * SelectionDateViewV2; the Impl casts slot 3 to that type, so the dv_date view must be of that
 * class.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Second form of the date or day-count picker, on SelectionDateViewV2.
 */
public abstract class DialogItinearayDataSeletetV2Binding extends ViewDataBinding {
    public final android.widget.ImageView closeIcon;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.base.library.widget.SelectionDateViewV2 dateView;
    public final android.widget.NumberPicker daysPicker;
    public final android.widget.TextView confirmText;

    /**
     * Assigns the fields once; because they are final, a binding instance stays tied to the views
     * of one inflated layout.
     */
    public DialogItinearayDataSeletetV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeIcon
            , com.google.android.material.tabs.TabLayout tabLayout
            , com.base.library.widget.SelectionDateViewV2 dateView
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
