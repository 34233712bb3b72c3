/*
 * Exposes the views of the date-picker sheet as public final fields, filled once by the
 * constructor. The subclass passes them in slot order: close icon, confirm text, date wheels,
 * title.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Bottom sheet with a title, a close icon, year/month/day wheels and a confirm button.
 */
public abstract class DialogSelectDateWheelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout dateWheelLayout;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameter order must match the subclass's slot order. _localFieldCount goes straight to
     * the base class, and the subclass gives 0 because nothing observable is bound.
     */
    public DialogSelectDateWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView closeImage, android.widget.TextView confirmButton, com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout dateWheelLayout, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.dateWheelLayout = dateWheelLayout;
        this.titleText = titleText;
    }
}
