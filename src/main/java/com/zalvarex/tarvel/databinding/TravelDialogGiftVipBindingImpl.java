/*
 * Binds a dialog layout whose root is a ConstraintLayout, without variables or expressions. The
 * two-argument constructor scans the inflated tree into a four-slot array via viewIdMap. The
 * three-argument constructor casts the slots, passes three views to the superclass and keeps slot
 * 0 as rootLayout. Its dirty flag follows a one-bit cycle: invalidateAll sets bit 0 and requests a
 * rebind, and executeBindings clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogGiftVipBindingImpl extends TravelDialogGiftVipBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // The number is the slot each view takes in the bindings array, after the root in slot 0.
        viewIdMap.put(R.id.layoutDialog, 1);
        viewIdMap.put(R.id.btnGiftVip, 2);
        viewIdMap.put(R.id.ivClose, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TravelDialogGiftVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public TravelDialogGiftVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnGiftVip from slot 2 becomes giftButton, ivClose from slot 3 becomes closeButton, and
        // layoutDialog from slot 1 becomes dialogLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
