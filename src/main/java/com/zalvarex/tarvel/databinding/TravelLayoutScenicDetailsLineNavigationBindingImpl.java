/*
 * Maps the line navigation panel into a seven-slot array, keeps the root FrameLayout and passes
 * the six other views to the parent. It accepts one variable, continuously, through setVariable,
 * which stores it in mContinuously. Dirty tracking uses bit 0x2: invalidateAll sets it and
 * requests a rebind, and executeBindings clears all flags without updating any view. The stored
 * flag is therefore not applied to continuouslySwitch here.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelLayoutScenicDetailsLineNavigationBindingImpl extends TravelLayoutScenicDetailsLineNavigationBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivNavigatioClose, 1);
        sViewsWithIds.put(R.id.tvLineName, 2);
        sViewsWithIds.put(R.id.ivOpenLineDialog, 3);
        sViewsWithIds.put(R.id.layoutNavigation, 4);
        sViewsWithIds.put(R.id.switchContinuously, 5);
        sViewsWithIds.put(R.id.viewSwitch, 6);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public TravelLayoutScenicDetailsLineNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TravelLayoutScenicDetailsLineNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: openLineDialogIcon is slot 3 (ivOpenLineDialog)
        // while lineNameText is slot 2.
        super(bindingComponent, root, 0
            , (com.base.library.widget.TintImageView) bindings[1]
            , (com.base.library.widget.TintImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set here, and nothing in this class tests a specific bit.
                mDirtyFlags = 0x2L;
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
        // Only BR.continuously is accepted. Any other id leaves variableSet false, so the caller
        // learns the variable is not handled.
        if (BR.continuously == variableId) {
            // The cast and unboxing mean a null argument throws NullPointerException and a
            // non-Boolean one throws ClassCastException.
            setContinuously((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContinuously(boolean Continuously) {
        // Stores the value only; it sets no dirty bit and requests no rebind.
        this.mContinuously = Continuously;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags, leaving hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
