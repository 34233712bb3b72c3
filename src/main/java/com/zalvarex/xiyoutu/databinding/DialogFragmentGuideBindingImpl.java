/*
 * Builds the guide dialog's binding from its inflated layout. mapBindings fills two slots: the
 * root in slot 0 and the hint image, found by the ivGuide id, in slot 1. The hint image is handed
 * to the base class's guideImage field. Afterwards, only the dirty flag changes: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it because nothing is bound from
 * expressions.
 */
package com.zalvarex.xiyoutu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_fragment_guide: a FrameLayout root at slot 0 and the hint image at slot 1.
 * No variables.
 */
public class DialogFragmentGuideBindingImpl extends DialogFragmentGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout id is ivGuide, while the base field is named guideImage. The slot number is
        // what connects them.
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.ivGuide, 1);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogFragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the hint image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DialogFragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag now that the root is mapped.
        this.mboundView0.setTag(null);
        // Lets the binding be looked up from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag reads and writes consistent across threads.
        synchronized(this) {
                // Overwrites the all-ones start value, so a rebind stays pending until the first
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though no variable exists to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on an expression, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
