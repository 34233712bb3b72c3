/*
 * Binds an item's selected state into a layout variable, reading and toggling that selection
 * through the CheckDefaultAdapter the item is currently bound to.
 */
package com.base.library.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 将选中状态绑定到布局中的变量
 */
public class SelectableAdapterItem<T> extends DefaultAdapter.AdapterItem<T> {
    /**
     * Binding variable id that receives the selected flag; 0 means the layout has no such
     * variable.
     */
    public int variableId;

    public SelectableAdapterItem(int type, T entity, int layout, int selectable) {
        super(type, entity, layout);
        variableId = selectable;
    }

    public SelectableAdapterItem(int type, T entity, int layout, int SelectableId, View.OnClickListener onClickListener) {
        super(type, entity, layout, onClickListener);
        variableId = SelectableId;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        // A variable id of 0 skips setVariable, so layouts without a selection variable still
        // bind.
        if (variableId != 0)
            binding.setVariable(variableId, isSelected());
    }

    /**
     * Despite the name, this toggles the item's selection in the owning CheckDefaultAdapter and
     * returns -1 if toggleItem reports a negative result; otherwise it refreshes the adapter and
     * returns the position.
     */
    public int getPosition() {
        if (viewHolder != null && viewHolder.getBindingAdapter() != null && viewHolder.getBindingAdapter() instanceof CheckDefaultAdapter) {
            int ret = ((CheckDefaultAdapter) (viewHolder.getBindingAdapter())).toggleItem(position);
            if (ret < 0) return -1;
        }
        notifyAdapterDataSetChanged();
        return position;
    }

    /**
     * Selection is looked up by the item's position in the adapter's selectedItems; an unbound
     * item or a different adapter type reads as not selected.
     */
    public boolean isSelected() {
        if (viewHolder != null && viewHolder.getBindingAdapter() != null && viewHolder.getBindingAdapter() instanceof CheckDefaultAdapter)
            return ((CheckDefaultAdapter) (viewHolder.getBindingAdapter())).selectedItems.contains(position);
        return false;
    }
}
