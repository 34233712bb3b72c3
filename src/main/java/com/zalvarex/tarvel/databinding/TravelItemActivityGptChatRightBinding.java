/*
 * Declares the time label and message text of a question bubble, fixed once through the
 * constructor and without any bindable value.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a question bubble: time label and message text.
 */
public abstract class TravelItemActivityGptChatRightBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvMessage;

    /**
     * The order is time then message, and the subclass has to pass them in that order.
     */
    public TravelItemActivityGptChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.tvMessage = tvMessage;
    }
}
