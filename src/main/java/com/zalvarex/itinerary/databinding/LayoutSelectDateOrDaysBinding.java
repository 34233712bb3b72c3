/*
 * Holds the seven views of the travel time block as public final fields, each assigned once in the
 * constructor so screens can reach them without lookups. No data variables are declared.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Travel time block of the custom itinerary: the chosen days or dates, and the picker with a day wheel and a date range calendar.
 */
public abstract class LayoutSelectDateOrDaysBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clDays;
    public final android.widget.TextView tvDays;
    public final android.widget.LinearLayout llPicker;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.github.gzuliyujiang.wheelview.widget.NumberWheelView wheelView;
    public final com.base.library.widget.SelectionDateViewV2 selectionDateView;
    public final android.widget.TextView tvConfirm;

    /**
     * The order of the view parameters must match the order in which the subclass casts bindings
     * slots 1 to 7. A swapped pair compiles only if the two types agree, and then it binds the
     * wrong view.
     */
    public LayoutSelectDateOrDaysBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clDays
            , android.widget.TextView tvDays
            , android.widget.LinearLayout llPicker
            , com.google.android.material.tabs.TabLayout tabLayout
            , com.github.gzuliyujiang.wheelview.widget.NumberWheelView wheelView
            , com.base.library.widget.SelectionDateViewV2 selectionDateView
            , android.widget.TextView tvConfirm
    ) {
        // The local field count passed here is 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDays = clDays;
        this.tvDays = tvDays;
        this.llPicker = llPicker;
        this.tabLayout = tabLayout;
        this.wheelView = wheelView;
        this.selectionDateView = selectionDateView;
        this.tvConfirm = tvConfirm;
    }
}
