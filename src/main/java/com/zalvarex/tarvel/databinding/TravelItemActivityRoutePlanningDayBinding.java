/*
 * Declares the route-planning day row binding: a day frame, a delete icon, day title and day
 * number texts and a vertical dotted line, with fields for the day bean and its zero-based index.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.widget.VerticalDottedLine;

public abstract class TravelItemActivityRoutePlanningDayBinding extends ViewDataBinding {
    public final FrameLayout layoutDay;
    public final ImageView ivDelete;
    public final TextView tvDayTitle;
    public final TextView tvDayNumber;
    public final VerticalDottedLine verticalDottedLine;

    public RoutePlanningDayV2 day;
    public Integer dayIndex;

    public TravelItemActivityRoutePlanningDayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutDay, ImageView ivDelete, TextView tvDayTitle, TextView tvDayNumber, VerticalDottedLine verticalDottedLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDay = layoutDay;
        this.ivDelete = ivDelete;
        this.tvDayTitle = tvDayTitle;
        this.tvDayNumber = tvDayNumber;
        this.verticalDottedLine = verticalDottedLine;
    }

    /**
     * The implementation builds both day texts from this index, not from the day bean.
     */
    public abstract void setDayIndex(Integer dayIndex);
}
