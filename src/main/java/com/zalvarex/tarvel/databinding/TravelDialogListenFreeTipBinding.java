/*
 * Holds the button and check box of a dialog layout as final public fields. The concrete subclass
 * finds them, and this constructor stores them after handing root and field count to
 * ViewDataBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogListenFreeTipBinding extends ViewDataBinding {

    public final Button okButton;
    public final CheckBox nextShowCheckBox;

    public TravelDialogListenFreeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button okButton, CheckBox nextShowCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.nextShowCheckBox = nextShowCheckBox;
    }
}
