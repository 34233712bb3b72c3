/*
 * Holds the two views of the day-selection dialog, a confirm button and a day list, set once by
 * the constructor after ViewDataBinding is initialised with the local field count.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogSelectDaysBinding extends ViewDataBinding {
    public final Button btnOK;
    public final androidx.recyclerview.widget.RecyclerView rvDays;

    public TravelDialogSelectDaysBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOK
        , androidx.recyclerview.widget.RecyclerView rvDays
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOK = btnOK;
        this.rvDays = rvDays;
    }
}
