/*
 * Holds the share gift dialog's confirm text, close image and tip text, passed in once and kept
 * final for callers to set text and click handlers on.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the share gift dialog: tip text, confirm and close.
 */
public abstract class TravelDialogScenicShareGiftBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTips;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    public TravelDialogScenicShareGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, ImageView ivClose, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.tvTips = tvTips;
    }
}
