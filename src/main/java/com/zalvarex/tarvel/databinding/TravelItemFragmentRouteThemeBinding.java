/*
 * Holds the checked flag and function bean for a route theme item and passes construction to
 * ViewDataBinding; the views are kept by the subclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class TravelItemFragmentRouteThemeBinding extends ViewDataBinding {
    public boolean mChecked;
    public FunctionBean mFunctionBean;

    public TravelItemFragmentRouteThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
