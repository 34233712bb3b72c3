/*
 * Maps a target location line item into two slots, passing the iv_line view to the abstract base
 * as a plain View and keeping the root RelativeLayout here. Nothing is bound: invalidateAll sets
 * one dirty bit, hasPendingBindings reports it and executeBindings clears it.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public class ItemTargetLocationChildLineBindingImpl
        extends ItemTargetLocationChildLineBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One id in slot 1; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_line, 1);
    }
    public long mDirtyFlags;
    public final android.widget.RelativeLayout mRootLayout;

    public ItemTargetLocationChildLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: root and line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemTargetLocationChildLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to View only, whatever widget the layout declares for iv_line.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the bit and requests a rebind once both fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id reports as set; nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
