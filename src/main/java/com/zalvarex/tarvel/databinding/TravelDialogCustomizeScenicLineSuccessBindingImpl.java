/*
 * Binds a dialog layout with a RelativeLayout root and no variables or expressions. The
 * two-argument constructor scans the inflated tree into a six-slot array via viewIdMap. The
 * three-argument constructor casts the slots, passes five views up to the superclass and keeps
 * slot 0 as rootLayout. The dirty flag only tracks one pending pass: invalidateAll sets bit 0 and
 * executeBindings clears it, with nothing else to update.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogCustomizeScenicLineSuccessBindingImpl extends TravelDialogCustomizeScenicLineSuccessBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Each value is the id's slot in the bindings array; slot 0 belongs to the root.
        viewIdMap.put(R.id.viewBg, 1);
        viewIdMap.put(R.id.layoutDialog, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.fragmentContainer, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public TravelDialogCustomizeScenicLineSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public TravelDialogCustomizeScenicLineSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: fragmentContainer in slot 5 comes first, and
        // viewBg in slot 1 comes last as backgroundView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // If the layout root is not a RelativeLayout, this cast throws ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
