/*
 * Holds the three text views of a search result row and the SearchBean that feeds them, leaving
 * the setter to the implementing subclass.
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
 * Base binding of one search result: name, address or tag and the tip; the result arrives through
 * setSearchBean.
 */
public abstract class TravelItemActivitySearchV2AddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAddress;
    /**
     * Unlike tvName and tvAddress, the implementing subclass finds this view by its binding tag
     * rather than by id.
     */
    @NonNull
    public final TextView tvTip;
    /**
     * Set through setSearchBean, which in the implementing subclass raises a change on the item
     * id.
     */
    @Bindable
    protected SearchBean mSearchBean;

    public TravelItemActivitySearchV2AddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvAddress, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvAddress = tvAddress;
        this.tvTip = tvTip;
    }

    public abstract void setSearchBean(@Nullable SearchBean searchBean);
}
