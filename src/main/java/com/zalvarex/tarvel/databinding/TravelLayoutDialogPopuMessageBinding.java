/*
 * Abstract holder of the single message TextView of a popup bar. It declares no bound variable,
 * and the constructor only stores the view a subclass passes in.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the small popup message bar.
 */
public abstract class TravelLayoutDialogPopuMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMessage;

    public TravelLayoutDialogPopuMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }
}
