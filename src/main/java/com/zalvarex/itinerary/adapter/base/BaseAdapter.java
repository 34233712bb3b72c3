/*
 * A base RecyclerView adapter that inflates each item view through data binding, using the layout
 * id its subclass returns. It wraps the binding in a holder whose item view is the binding's root.
 * Subclasses still supply the item count and the binding of item data.
 */
package com.zalvarex.itinerary.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses the one layout from getLayoutId().
        // attachToParent is false because RecyclerView attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new BaseViewHolder(binding);
    }

    public abstract int getLayoutId();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the binding so that onBindViewHolder in a subclass can cast it and set
         * variables on it.
         */
        public ViewDataBinding binding;

        public BaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
