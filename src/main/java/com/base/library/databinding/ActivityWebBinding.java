/*
 * Holds typed, non-null references to a FrameLayout root, a ProgressBar and a ScrollWebView from
 * one layout; unlike the other bindings here, the root is a field of this base class and is passed
 * in by the subclass constructor with the other two views.
 */
package com.base.library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.base.library.widget.ScrollWebView;

public abstract class ActivityWebBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar webPb;
    @NonNull
    public final ScrollWebView wvWeb;

    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout, android.widget.ProgressBar webPb, ScrollWebView wvWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.webPb = webPb;
        this.wvWeb = wvWeb;
    }
}
