/*
 * Keeps the check-in button, the close and icon images, and the message and title texts of a
 * check-in reminder dialog, set once by a subclass through the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogScenicCheckInReminderBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCheckIn;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    /**
     * The five views are stored as passed, in the same order as the fields; the superclass gets
     * the component, root and local field count.
     */
    public TravelDialogScenicCheckInReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCheckIn
        , ImageView ivClose
        , ImageView ivIcon
        , TextView tvMessage
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckIn = btnCheckIn;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
