/*
 * Declares the view fields of the audio-speed selection dialog: a close icon, a list, a title and
 * the root LinearLayout. The constructor passes the local field count to ViewDataBinding and
 * stores each view unchanged, so the subclass decides which inflated view fills each field.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogSelectAudioSpeedBinding extends ViewDataBinding {
    public final com.base.library.widget.TintImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvData;
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout rootLayout;

    public TravelDialogSelectAudioSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.base.library.widget.TintImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rvData
        , android.widget.TextView tvTitle
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvData = rvData;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
    }
}
