/*
 * Holds the two text views of one address search result and the SearchBean shown in them. The
 * subclass passes the views in and implements setSearchBean to store the result and schedule a
 * rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.SearchBean;

/**
 * Base binding of one address result: name and address; the result arrives through setSearchBean.
 */
public abstract class TravelItemActivitySearchAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tvAddress;
    /**
     * Stays null until setSearchBean is called; read when the subclass rebinds.
     */
    @Bindable
    protected SearchBean mSearchBean;

    public TravelItemActivitySearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.tvAddress = tvAddress;
    }

    public abstract void setSearchBean(@Nullable SearchBean searchBean);
}
