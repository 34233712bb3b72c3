/*
 * Row holder that looks up child views by id and caches them in views, so repeated binds of the
 * same holder skip findViewById.
 */
package com.base.library.adapter;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的ViewHolder
 */
public class DefaultViewHolder extends RecyclerView.ViewHolder {
    public Map<Integer, View> views = new HashMap<>();

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取item里的任意类型子view
     */
    public <V extends View> V getView(@IdRes int viewId) {
        // An id that is not found is stored as null, so it is looked up again on the next call.
        V view = (V) views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);

        }
        return view;
    }

    /**
     * 获取指定类型的子view
     */
    public <V extends View> V getViewOfType(@IdRes int viewId, Class<V> type) {
        // Shares the cache with getView, so both return the same instance for an id.
        V view = (V) views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
