package com.zalvarex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_location_permisson: titleText is the tappable confirm text (BUTTON_POSITIVE), confirmButton shows the message set by setMessage, closeImage cancels.
 */
public abstract class DialogLocationPermissonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView closeImage;

    public DialogLocationPermissonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView confirmButton, android.widget.TextView titleText, android.widget.ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }
}
