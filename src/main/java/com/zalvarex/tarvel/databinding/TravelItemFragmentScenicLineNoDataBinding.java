/*
 * Abstract binding base for a layout with no bound variables or named child views.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelItemFragmentScenicLineNoDataBinding extends ViewDataBinding {

    public TravelItemFragmentScenicLineNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
