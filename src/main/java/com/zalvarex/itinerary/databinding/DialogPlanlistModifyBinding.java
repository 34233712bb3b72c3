/*
 * Holds the four widgets of the list action sheet as final fields; the Impl fills them from slots
 * 1 to 4, which match this constructor's parameter order.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Itinerary list action sheet: status, share and delete entries and a close icon.
 */
public abstract class DialogPlanlistModifyBinding extends ViewDataBinding {
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvShare;
    public final android.widget.TextView tvDel;

    /**
     * Each reference is kept for the life of the binding, since the fields are final.
     */
    public DialogPlanlistModifyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivClose
            , android.widget.TextView tvStatus
            , android.widget.TextView tvShare
            , android.widget.TextView tvDel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvStatus = tvStatus;
        this.tvShare = tvShare;
        this.tvDel = tvDel;
    }
}
