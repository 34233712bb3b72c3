/*
 * Binds a layout whose root is itself the photo ImageView, so there is no id table and only one
 * slot. One dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which updates no view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSchedulePhotoBindingImpl
        extends ItemSchedulePhotoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child ids: the one view is the root, which mapBindings places in slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ItemSchedulePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemSchedulePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // Sets the tag to the string "0" rather than null; code reading this view's tag sees that
        // string.
        this.photoView.setTag("0");
        setRootTag(root);
        // Sets the dirty bit and requests a rebind after the tag is set.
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
        // Returns true for every variable id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the bit.
            mDirtyFlags = 0;
        }
    }
}
