/*
 * Generic RecyclerView adapter whose rows are AdapterItem wrappers inflated through data binding.
 * Each item's itemType doubles as the view type and is inflated directly as a layout resource,
 * while its layoutId is the binding variable that receives data. Items arrive through the add and
 * replace helpers, most of which call notifyDataSetChanged. Binding sets the variable, click
 * listener and tag, then hands the item its holder so it can later ask the adapter to refresh it.
 */
package com.base.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * Raw list that must contain only AdapterItem objects, since every lookup casts to it; stays
     * null until the first add.
     */
    public List items;
    public Context context;
    public DefaultAdapter(Context context) {
        this.context = context;
    }

    public static class AdapterItem<T> {
        public int layoutId;//数据绑定的变量id
        public int itemType;
        public T data;//数据
        public OnClickListener clickListener;

        /**
         * Position recorded during the last full bind; notifyAdapterItemChanged refreshes this
         * index.
         */
        public int position;
        /**
         * Holder from the most recent bind; while null, both notify methods do nothing.
         */
        public DefaultViewHolder viewHolder;

        public AdapterItem(int itemType, T data, int layoutId) {
            this.itemType = itemType;
            this.data = data;
            this.layoutId = layoutId;
        }

        public AdapterItem(int itemType, T data, int layoutId, OnClickListener clickListener) {
            this.itemType = itemType;
            this.data = data;
            this.clickListener = clickListener;
            this.layoutId = layoutId;
        }

        public T getData() {
            return data;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setOnClickListener(OnClickListener l) {
            this.clickListener = l;
        }

        public void notifyAdapterDataSetChanged() {
            if (viewHolder != null && viewHolder.getBindingAdapter() != null) {
                viewHolder.getBindingAdapter().notifyDataSetChanged();
            }
        }

        public void notifyAdapterItemChanged() {
            if (viewHolder != null && viewHolder.getBindingAdapter() != null) {
                viewHolder.getBindingAdapter().notifyItemChanged(position);
            }
        }

        /**
         * Receives the row's binding after the data variable and click listener are set and before
         * pending bindings run; overriders should keep the holder assignment so the notify methods
         * work.
         */
        public void bindHolder(@NonNull DefaultViewHolder holder, ViewDataBinding binding, int position) {
            this.viewHolder = holder;
        }

        /**
         * Called for partial updates instead of a full rebind; position is not refreshed on this
         * path.
         */
        public void bindHolderWithPayloads(@NonNull DefaultViewHolder holder, ViewDataBinding binding, int position, List<Object> payloads) {
            this.viewHolder = holder;
        }
    }


    public void addItem(Object data, int type, int layoutId) {
        addItemWithListener(data, type, layoutId, null);
    }

    public void addItemWithListener(Object data, int type, int layoutId, OnClickListener listener) {
        addItemAndNotify(new AdapterItem(type, data, layoutId, listener));
    }

    public void addItemAndNotify(AdapterItem item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
        notifyDataSetChanged();
    }


    /**
     * The caller must notify the adapter afterwards for the new row to appear.
     */
    public void addItemWithoutNotify(AdapterItem item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    public void clear() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends, wrapping every element with the same type, variable id and listener.
     */
    public void addItems(List list, int type, int layoutId, OnClickListener listener) {
        List _list = new ArrayList();
        for (Object obj : list) {
            _list.add(new AdapterItem(type, obj, layoutId, listener));
        }
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.addAll(_list);
        notifyDataSetChanged();
    }

    public List<AdapterItem> getItems() {
        return items;
    }

    public int getItemLayoutId(int position) {
        return ((AdapterItem) items.get(position)).getLayoutId();
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((AdapterItem) items.get(position)).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int i, List<Object> payloads) {
        // Empty payloads fall back to the base implementation, which runs the two-argument
        // onBindViewHolder full bind.
        if (StringUtils.isEmptyList(payloads)) {
            super.onBindViewHolder(holder, i, payloads);
        } else {
            ((AdapterItem) items.get(i)).bindHolderWithPayloads(holder, DataBindingUtil.getBinding(holder.itemView), i, payloads);
        }
    }

    /**
     * Takes the list as is, with no notification and no wrapping, so its elements must already be
     * AdapterItems.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * 清空所有接着添加
     */
    public void replaceItems(List list, int type, int dataVariableId) {
        replaceItemsWithListener(list, type, dataVariableId, null);
    }

    /**
     * 清空所有接着添加并设置监听
     */
    public void replaceItemsWithListener(List list, int type, int dataVariableId, OnClickListener listener) {
        List _list = new ArrayList();
        for (Object obj : list) {
            _list.add(new AdapterItem(type, obj, dataVariableId, listener));
        }
        // Swaps in a new list instead of clearing the old one, so a list passed earlier to
        // setItems is left untouched.
        this.items = _list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is the item's itemType, inflated here as a layout resource.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), i, viewGroup, false);
        return new DefaultViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int i) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        ((AdapterItem) items.get(i)).position = i;
        // A variable id of 0 skips setting the data, for rows whose layout binds nothing.
        if (getItemLayoutId(i) != 0) {
            binding.setVariable(getItemLayoutId(i), ((AdapterItem) items.get(i)).data);
        }

        if (((AdapterItem) items.get(i)).clickListener != null) {
            // The data goes on the root's tag so the listener can read it from the clicked view.
            binding.getRoot().setTag(((AdapterItem) items.get(i)).data);
            //该点击监听会被OnClickInterceptor切面包装
            binding.getRoot().setOnClickListener(((AdapterItem) items.get(i)).clickListener);
        } else {
            // Holders are reused, so a row without a listener must drop the tag and listener left
            // by an earlier item.
            binding.getRoot().setTag(null);
            binding.getRoot().setOnClickListener(null);
        }

        ((AdapterItem) items.get(i)).bindHolder(holder, binding, i);
        // Applies the bindings now, so the row shows the new data before it is measured and drawn
        // rather than a frame later.
        binding.executePendingBindings();
    }

}
