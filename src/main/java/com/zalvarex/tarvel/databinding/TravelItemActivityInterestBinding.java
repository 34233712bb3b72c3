/*
 * Exposes the check item and the icon of one interest option. The option object sits in a bindable
 * field that a subclass fills through the abstract setter and that the getter reads back.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

/**
 * Base binding of one interest option: icon and checked name; the option arrives through
 * setFunctionBean.
 */
public abstract class TravelItemActivityInterestBinding extends ViewDataBinding {

    @NonNull
    public final CheckedTextView cbtChecked;
    @NonNull
    public final ImageView ivIcon;
    @Bindable
    protected FunctionBean functionBean;

    public TravelItemActivityInterestBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView cbtChecked, ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbtChecked = cbtChecked;
        this.ivIcon = ivIcon;
    }

    public abstract void setFunctionBean(@Nullable FunctionBean functionBean);

    /**
     * Returns whatever was stored last, or null before any option has been set.
     */
    @Nullable
    public com.zalvarex.common.bean.FunctionBean getFunctionBean() {
        return functionBean;
    }
}
