/*
 * Binds a layout whose root is itself the FrameLayout messageFrame, with no views mapped by id and
 * no variables. mapBindings fills one slot, the root, and that view is passed to the superclass.
 * invalidateAll sets bit 0x1 and executeBindings only clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

public class TravelComponentMessageBindingImpl extends TravelComponentMessageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view beyond the root is captured by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public TravelComponentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding only the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TravelComponentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // messageFrame is the root view, so its tag is cleared here and there is no separate
        // mboundView0 field.
        this.messageFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view values are bound, so the pass only resets the flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
