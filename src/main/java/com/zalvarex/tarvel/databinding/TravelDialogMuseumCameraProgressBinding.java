/*
 * Holds the cancel container, SeekBar and text view of a dialog layout as final public fields. The
 * concrete subclass locates them and calls this constructor, which passes root and field count to
 * ViewDataBinding and then stores each view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TextViewBase;

public abstract class TravelDialogMuseumCameraProgressBinding extends ViewDataBinding {

    public final LinearLayout cancelLayout;
    public final SeekBar progressBar;
    public final TextViewBase tipsText;

    public TravelDialogMuseumCameraProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout cancelLayout, SeekBar progressBar,
            TextViewBase tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLayout = cancelLayout;
        this.progressBar = progressBar;
        this.tipsText = tipsText;
    }
}
