/*
 * Exposes the three views of the scanned-frame chooser as public final fields, each set once by
 * the constructor from the views the subclass maps. Callers reach the views only through these
 * fields.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Full-screen chooser over a scanned frame: the screenshot, a layer for the code markers and a cancel text.
 */
public abstract class DialogQrScanningMultipleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.FrameLayout codeIdentificationLayout;
    @NonNull
    public final android.widget.ImageView screenshotImage;

    /**
     * The subclass passes its slots 1 to 3 in this parameter order, so the order here and the
     * subclass's id map must agree.
     */
    public DialogQrScanningMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView cancelText, android.widget.FrameLayout codeIdentificationLayout, android.widget.ImageView screenshotImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.codeIdentificationLayout = codeIdentificationLayout;
        this.screenshotImage = screenshotImage;
    }
}
