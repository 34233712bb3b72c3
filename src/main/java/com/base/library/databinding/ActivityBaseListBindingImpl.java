/*
 * Binds a layout with a RelativeLayout root, a SmartRefreshLayout and a RecyclerView. The static
 * table gives each view id a slot; mapBindings fills a three-slot array with the root in slot 0,
 * and the second constructor casts each slot to the field the base expects. With no variables or
 * observed fields, binding work only sets and clears one dirty bit.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;

public class ActivityBaseListBindingImpl extends ActivityBaseListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the second constructor reads: 1 is the refresh
        // layout and 2 is the RecyclerView.
        sViewsWithIds.put(R.id.viewRefreshLayout, 1);
        sViewsWithIds.put(R.id.rvData, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public ActivityBaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // The array length 3 covers slot 0 for the root plus the two id-mapped views.
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityBaseListBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindingComponents[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
        // The root's own tag is cleared, then the binding is stored as the root tag, so the
        // binding can later be found from its root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // dirtyFlags starts at -1 and is set to the single bit 0x1 here; either value
                // makes hasPendingBindings report true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored, since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; there are no expressions to evaluate, so
            // hasPendingBindings is false afterwards until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
