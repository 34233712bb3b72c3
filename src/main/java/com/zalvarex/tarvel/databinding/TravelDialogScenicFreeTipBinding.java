/*
 * Base binding for a dialog layout with no referenced child views; only the root reaches the
 * superclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogScenicFreeTipBinding extends ViewDataBinding {

    public TravelDialogScenicFreeTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
