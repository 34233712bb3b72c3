/*
 * Keeps the title and confirm TextViews as final fields, assigned once in the constructor after
 * ViewDataBinding has the binding component, root and local field count.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the recommended line dialog: message and confirm button.
 */
public abstract class TravelDialogScenicLineRecommendBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvConfirm;

    public TravelDialogScenicLineRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvConfirm = tvConfirm;
    }
}
