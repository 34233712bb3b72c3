/*
 * Builds the binding for the scanning screen's camera area. mapBindings walks the root FrameLayout
 * into a two-slot array. The layoutRemote FrameLayout in slot 1 is passed to the base class, and
 * slot 0 is kept as rootLayout. No variables or observables are bound, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;

public class LayoutActivityQrScanningCameraBindingImpl extends LayoutActivityQrScanningCameraBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 1; slot 0 is the root, hence 2 in mapBindings.
        sViewsWithIds.put(R.id.layoutRemote, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public LayoutActivityQrScanningCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutActivityQrScanningCameraBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The single mapped view goes up as the base class's layoutRemote field. The local field
        // count of 0 means nothing observable is watched.
        super(bindings, root, 0
            , (android.widget.FrameLayout) bindingComponents[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindingComponents[0];
        // The root's tag was needed only for mapBindings to find it. setRootTag then lets the root
        // view lead back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues one rebind; executeBindings only clears the flag, as there are no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            this.dirtyFlags = 0;
        }
    }
}
