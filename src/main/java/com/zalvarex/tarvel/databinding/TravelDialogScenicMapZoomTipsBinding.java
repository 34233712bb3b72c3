package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the map zoom tip dialog: tip text and the confirm button.
 */
public abstract class TravelDialogScenicMapZoomTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvConfirm;

    public TravelDialogScenicMapZoomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTips, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
        this.tvConfirm = tvConfirm;
    }
}
