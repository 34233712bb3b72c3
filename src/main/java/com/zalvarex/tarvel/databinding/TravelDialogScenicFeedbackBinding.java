/*
 * Keeps the feedback button and close image of a feedback dialog, set once by a subclass through
 * the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogScenicFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFeedback;
    @NonNull
    public final ImageView ivClose;
    /**
     * Both views are stored as passed; the rest goes to the superclass.
     */
    public TravelDialogScenicFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnFeedback
        , ImageView ivClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeedback = btnFeedback;
        this.ivClose = ivClose;
    }
}
