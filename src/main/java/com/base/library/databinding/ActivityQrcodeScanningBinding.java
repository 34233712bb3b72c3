/*
 * Holds typed, non-null references to a back ImageView, a title LinearLayout, a status-bar View
 * and the binding of an included camera layout, so one object reaches both this layout's views and
 * the included ones. A subclass constructor supplies all four.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityQrcodeScanningBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final LayoutActivityQrScanningCameraBinding layoutCamera;
    @NonNull
    public final android.widget.LinearLayout layoutTitle;
    @NonNull
    public final android.view.View statusBar;

    public ActivityQrcodeScanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack, LayoutActivityQrScanningCameraBinding layoutCamera, 
            android.widget.LinearLayout layoutTitle, android.view.View statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutCamera = layoutCamera;
        this.layoutTitle = layoutTitle;
        this.statusBar = statusBar;
    }
}
