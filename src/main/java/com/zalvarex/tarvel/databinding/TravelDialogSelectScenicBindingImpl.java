/*
 * Maps the scenic-selection dialog's inflated views into typed fields and keeps one dirty flag,
 * evaluating no expressions. mapBindings fills five slots, and the constructor spreads them over
 * the base fields and a local root field. It then attaches the binding to the root view and calls
 * invalidateAll so a first pass is scheduled.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogSelectScenicBindingImpl extends TravelDialogSelectScenicBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4; slot 0 is the root, which gives the count of 5 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rvScenic, 3);
        sViewsWithIds.put(R.id.btnOK, 4);
    }
    public final android.widget.LinearLayout rootLayout;

    public TravelDialogSelectScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelDialogSelectScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order, so slot 4, the button, comes first; each cast
        // must match the view at that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flag to 0x1 and requests a rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
