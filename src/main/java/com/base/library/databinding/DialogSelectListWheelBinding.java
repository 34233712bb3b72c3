/*
 * Exposes the views of the single-list picker sheet as public final fields, set once in the
 * constructor. The subclass passes them in slot order: close icon, confirm text, title, wheel.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Bottom sheet with a title, a close icon, one item wheel and a confirm button.
 */
public abstract class DialogSelectListWheelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.github.gzuliyujiang.wheelview.widget.WheelView wheelView;

    /**
     * The parameter order must match the subclass's id map, where the title is slot 3 and the
     * WheelView slot 4. A count of 0 observable fields comes from the subclass.
     */
    public DialogSelectListWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView closeImage, android.widget.TextView confirmButton, android.widget.TextView titleText, com.github.gzuliyujiang.wheelview.widget.WheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.wheelView = wheelView;
    }
}
