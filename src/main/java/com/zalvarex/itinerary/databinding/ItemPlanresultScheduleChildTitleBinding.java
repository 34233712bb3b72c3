/*
 * Declares the views of a schedule child title row as public final fields, which the generated
 * subclass fills from the inflated layout through this constructor.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPlanresultScheduleChildTitleBinding extends ViewDataBinding {
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView addText;
    public final android.widget.TextView titleText;
    public final com.zalvarex.itinerary.widget.DividerLineView dividingLine;
    /**
     * Typed as a plain View, so callers get no widget-specific methods on it.
     */
    public final android.view.View line;

    public ItemPlanresultScheduleChildTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout titleLayout
            , android.widget.TextView addText
            , android.widget.TextView titleText
            , com.zalvarex.itinerary.widget.DividerLineView dividingLine
            , android.view.View line
    ) {
        // The local field count passes straight to ViewDataCheck; the subclass passes 0, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.addText = addText;
        this.titleText = titleText;
        this.dividingLine = dividingLine;
        this.line = line;
    }
}
