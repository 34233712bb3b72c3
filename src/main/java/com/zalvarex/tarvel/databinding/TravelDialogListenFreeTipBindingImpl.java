/*
 * Binds a dialog layout with a FrameLayout root, one Button and one CheckBox, and no variables or
 * expressions. The two-argument constructor scans the inflated tree into a three-slot array via
 * viewIdMap. The three-argument constructor casts the slots, passing slots 1 and 2 to the
 * superclass and keeping slot 0 as rootLayout. invalidateAll sets bit 0 of mDirtyFlags and
 * requests a rebind, and executeBindings only clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogListenFreeTipBindingImpl extends TravelDialogListenFreeTipBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.btnOK, 1);
        viewIdMap.put(R.id.cbNextShow, 2);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public TravelDialogListenFreeTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root in slot 0, btnOK in slot 1 and cbNextShow in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public TravelDialogListenFreeTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs.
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
        // No variable is stored; any id is reported as set, and the value is dropped.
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
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
