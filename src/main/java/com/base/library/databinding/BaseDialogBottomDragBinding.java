/*
 * Holds typed, non-null references to five views of one dialog layout: two FrameLayouts
 * (dialogRoot, dialogContent), two LinearLayouts (dragLayout, bottomLayout) and a View named
 * dragView. A subclass constructor passes them in with the binding component, root view and
 * observed-field count.
 */
package com.base.library.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class BaseDialogBottomDragBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout dialogRoot;
    @NonNull
    public final android.widget.FrameLayout dialogContent;
    @NonNull
    public final android.widget.LinearLayout dragLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.view.View dragView;

    /**
     * The two FrameLayout parameters and the two LinearLayout parameters share types, so swapping
     * them in a caller still compiles but stores each view in the wrong field.
     */
    public BaseDialogBottomDragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout dialogRoot, FrameLayout dialogContent, LinearLayout dragLayout,
            LinearLayout bottomLayout, android.view.View dragView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogRoot = dialogRoot;
        this.dialogContent = dialogContent;
        this.dragLayout = dragLayout;
        this.bottomLayout = bottomLayout;
        this.dragView = dragView;
    }
}
