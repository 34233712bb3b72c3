/*
 * Row holder that exposes the data binding already attached to its item view, typed as T.
 */
package com.base.library.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class DataBindingViewHolder<T extends ViewDataBinding> extends DefaultViewHolder {
    public T binding;

    public DataBindingViewHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.getBinding(itemView);
    }
}
