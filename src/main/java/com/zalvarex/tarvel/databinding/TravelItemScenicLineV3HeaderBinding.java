/*
 * Base type for a header binding that holds a single title string, which subclasses render and
 * rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelItemScenicLineV3HeaderBinding extends ViewDataBinding {


    public TravelItemScenicLineV3HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public String mTitle;
}
