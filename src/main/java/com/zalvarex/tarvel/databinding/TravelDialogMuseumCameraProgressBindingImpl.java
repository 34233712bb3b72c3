/*
 * Binds a dialog layout with a RelativeLayout root and no variables or expressions. The
 * two-argument constructor scans the inflated tree into a four-slot array via viewIdMap. The
 * three-argument constructor casts the slots, passes three views to the superclass and keeps slot
 * 0 as rootLayout. mDirtyFlags goes through a one-bit cycle: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogMuseumCameraProgressBindingImpl extends TravelDialogMuseumCameraProgressBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root.
        viewIdMap.put(R.id.progressBar, 1);
        viewIdMap.put(R.id.tv_tips, 2);
        viewIdMap.put(R.id.llCancel, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public TravelDialogMuseumCameraProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public TravelDialogMuseumCameraProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, llCancel, becomes cancelLayout first, then slot 1 progressBar and slot 2 tv_tips
        // follow, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.SeekBar) bindings[1]
            , (com.base.library.widget.TextViewBase) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, and it stands for any change.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is updated on the views here, so clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
