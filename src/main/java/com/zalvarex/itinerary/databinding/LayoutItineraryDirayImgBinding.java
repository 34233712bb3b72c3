/*
 * Binding base for a diary picture row; it holds no view fields and passes every constructor
 * argument to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A picture row of the diary.
 */
public abstract class LayoutItineraryDirayImgBinding extends ViewDataBinding {

    public LayoutItineraryDirayImgBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
