/*
 * Holds typed, non-null references to a RecyclerView and a SmartRefreshLayout from one layout, so
 * callers reach them without id lookups. A subclass constructor passes both views in with the
 * binding component, root view and count of observed fields.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityBaseListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout;

    public ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvData, com.scwang.smart.refresh.layout.SmartRefreshLayout viewRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
        this.viewRefreshLayout = viewRefreshLayout;
    }
}
