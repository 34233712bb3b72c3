/*
 * Declares the route-planning overview binding: a NoScrollRecyclerView for the plan and a nested
 * day-row binding for the included layout, both stored once by the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.NoScrollRecyclerView;

public abstract class TravelItemActivityRoutePlanningOverviewBinding extends ViewDataBinding {
    public final NoScrollRecyclerView rvPlan;
    public final TravelItemActivityRoutePlanningDayBinding dayBinding;

    public TravelItemActivityRoutePlanningOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NoScrollRecyclerView rvPlan
            , TravelItemActivityRoutePlanningDayBinding dayBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPlan = rvPlan;
        this.dayBinding = dayBinding;
    }
}
