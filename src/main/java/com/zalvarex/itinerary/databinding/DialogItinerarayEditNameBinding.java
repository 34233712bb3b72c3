/*
 * Holds final references to the rename dialog's widgets; the Impl supplies them in this
 * constructor's parameter order, which is not the order of their array slots.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Rename dialog: title input with clear icon and character count, close icon and save button.
 */
public abstract class DialogItinerarayEditNameBinding extends ViewDataBinding {
    public final com.base.library.widget.TintImageView closeIcon;
    public final android.widget.EditText titleInput;
    public final android.widget.ImageView clearIcon;
    public final android.widget.TextView countText;
    public final android.widget.Button confirmButton;

    /**
     * closeIcon is the library TintImageView type while clearIcon is a plain ImageView, so each
     * must match its view class in the layout; the Impl passes 0 for _localFieldCount.
     */
    public DialogItinerarayEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.base.library.widget.TintImageView closeIcon
            , android.widget.EditText titleInput
            , android.widget.ImageView clearIcon
            , android.widget.TextView countText
            , android.widget.Button confirmButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleInput = titleInput;
        this.clearIcon = clearIcon;
        this.countText = countText;
        this.confirmButton = confirmButton;
    }
}
