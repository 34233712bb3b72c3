/*
 * Holds typed references to the import dialog's close icon, link input, paste and identify
 * buttons, and image picker entry. The constructor gives ViewDataBinding the component, root and
 * watched-field count, then stores each view once in a final field.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Import dialog: a link box with paste and identify buttons, and an image picker entry.
 */
public abstract class DialogImportPlaneBinding extends ViewDataBinding {
    public final com.base.library.widget.TintImageView closeIcon;
    public final android.widget.EditText linkEditText;
    public final android.widget.TextView pasteText;
    public final android.widget.TextView identifyText;
    public final androidx.constraintlayout.widget.ConstraintLayout imageLayout;

    /**
     * pasteText and identifyText are both TextView, so only their position keeps paste and
     * identify from trading places.
     */
    public DialogImportPlaneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.base.library.widget.TintImageView closeIcon
            , android.widget.EditText linkEditText
            , android.widget.TextView pasteText
            , android.widget.TextView identifyText
            , androidx.constraintlayout.widget.ConstraintLayout imageLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.linkEditText = linkEditText;
        this.pasteText = pasteText;
        this.identifyText = identifyText;
        this.imageLayout = imageLayout;
    }
}
