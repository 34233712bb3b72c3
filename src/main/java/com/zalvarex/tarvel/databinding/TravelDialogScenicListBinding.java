package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of travel_dialog_scenic_list; no code reads its views, so it binds none.
 */
public abstract class TravelDialogScenicListBinding extends ViewDataBinding {


    public TravelDialogScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
