package com.zalvarex.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

/**
 * Binding of item_dialog_share: one share target cell (icon and name) bound to a FunctionBean
 * through the variable data.
 */
public abstract class ItemDialogShareBinding extends ViewDataBinding {
    @Nullable
    public FunctionBean mData;

    public ItemDialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable FunctionBean data);

    @Nullable
    public FunctionBean getData() {
        return mData;
    }
}
