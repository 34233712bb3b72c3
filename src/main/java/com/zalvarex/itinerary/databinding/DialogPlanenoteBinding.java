/*
 * Holds the memo dialog's note input and save text as final fields, which the Impl fills from
 * slots 1 and 2.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Memo dialog: the note input and the save text.
 */
public abstract class DialogPlanenoteBinding extends ViewDataBinding {
    public final android.widget.EditText etNote;
    public final android.widget.TextView tvSubmit;

    /**
     * Passes _localFieldCount on to ViewDataBinding; the Impl gives 0.
     */
    public DialogPlanenoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etNote
            , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNote = etNote;
        this.tvSubmit = tvSubmit;
    }
}
