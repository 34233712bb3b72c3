package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the scenic info window; its views are found by id.
 */
public abstract class TravelLayoutScenicDetailsWindowInfoBinding extends ViewDataBinding {


    public TravelLayoutScenicDetailsWindowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
