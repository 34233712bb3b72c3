/*
 * Keeps the close and icon images and the title and message texts of a feedback success dialog,
 * set once through the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogScenicFeedbackSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    /**
     * The parameter order (title, icon, close, message) differs from the field order, so a caller
     * must pass views in this order or two fields of the same type get each other's views.
     */
    public TravelDialogScenicFeedbackSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconView
        , ImageView closeView
        , TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.iconView = iconView;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
