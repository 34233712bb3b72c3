/*
 * Keeps a dialog's SeekBar and a TextViewBase tips text, set once by a subclass through the
 * constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TextViewBase;

public abstract class TravelDialogProgressBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextViewBase tipsText;
    /**
     * The SeekBar and tips view are stored as given; the first three arguments go to the
     * superclass.
     */
    public TravelDialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar progressBar
        , TextViewBase tipsText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tipsText = tipsText;
    }
}
