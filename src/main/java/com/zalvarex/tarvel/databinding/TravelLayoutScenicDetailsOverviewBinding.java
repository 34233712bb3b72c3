package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of travel_layout_scenic_details_overview; no code reads its views, so it binds
 * none.
 */
public abstract class TravelLayoutScenicDetailsOverviewBinding extends ViewDataBinding {


    public TravelLayoutScenicDetailsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
