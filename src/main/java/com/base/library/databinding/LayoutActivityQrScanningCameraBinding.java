package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Camera area of the scanning screen; the scanner view is added into layoutRemote at run time.
 */
public abstract class LayoutActivityQrScanningCameraBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layoutRemote;

    public LayoutActivityQrScanningCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout layoutRemote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRemote = layoutRemote;
    }
}
