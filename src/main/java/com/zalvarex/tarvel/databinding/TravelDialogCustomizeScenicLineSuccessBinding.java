/*
 * Holds the five views of a dialog layout as final public fields, so callers can reach them
 * directly. The concrete subclass looks the views up and passes them to this constructor. The
 * constructor forwards root and local field count to ViewDataBinding, then stores each view in the
 * order it was given.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogCustomizeScenicLineSuccessBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainer;
    public final ImageView closeButton;
    public final FrameLayout dialogLayout;
    public final TextView titleText;
    public final View backgroundView;

    public TravelDialogCustomizeScenicLineSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout fragmentContainer, ImageView closeButton,
            FrameLayout dialogLayout, TextView titleText, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.closeButton = closeButton;
        this.dialogLayout = dialogLayout;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
    }
}
