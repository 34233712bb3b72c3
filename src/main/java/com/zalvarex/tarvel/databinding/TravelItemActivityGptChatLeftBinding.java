/*
 * Declares the two views of an answer bubble for an implementing class, fixed once through the
 * constructor and without any bindable value.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of an answer bubble: the thinking indicator and the message text.
 */
public abstract class TravelItemActivityGptChatLeftBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutThinking;
    @NonNull
    public final TextView tvMessage;

    /**
     * The thinking layout comes first and the message text second, and the subclass has to pass
     * them in that order.
     */
    public TravelItemActivityGptChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutThinking, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutThinking = layoutThinking;
        this.tvMessage = tvMessage;
    }
}
