/*
 * Holds the remark dialog's close icon, remark input, photo grid and save text as final fields,
 * set by the Impl from slots 1 to 4 in that order.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Schedule remark dialog: remark input, photo grid, close icon and save text.
 */
public abstract class DialogScheduleeditBinding extends ViewDataBinding {
    public final android.widget.ImageView ivClose;
    public final android.widget.EditText etRemark;
    public final android.widget.GridLayout glPhotos;
    public final android.widget.TextView tvSave;

    /**
     * glPhotos is stored as a plain GridLayout reference, and this binding adds no children to it.
     */
    public DialogScheduleeditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivClose
            , android.widget.EditText etRemark
            , android.widget.GridLayout glPhotos
            , android.widget.TextView tvSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.etRemark = etRemark;
        this.glPhotos = glPhotos;
        this.tvSave = tvSave;
    }
}
