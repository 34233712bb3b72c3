/*
 * Binds a dialog layout with a FrameLayout root and a RecyclerView, with no variables or
 * expressions. The two-argument constructor scans the inflated tree into a six-slot array via
 * viewIdMap. The three-argument constructor casts the slots, passes five views to the superclass
 * and keeps slot 0 as rootLayout. The only state is mDirtyFlags, which invalidateAll sets to bit 0
 * before requesting a rebind and which executeBindings resets to zero.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogMuseumFloorHallListBindingImpl extends TravelDialogMuseumFloorHallListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Each value is the slot the view fills in the bindings array, starting after the root in
        // slot 0.
        viewIdMap.put(R.id.viewBg, 1);
        viewIdMap.put(R.id.viewLayout, 2);
        viewIdMap.put(R.id.llContext, 3);
        viewIdMap.put(R.id.ivClose, 4);
        viewIdMap.put(R.id.rvLine, 5);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public TravelDialogMuseumFloorHallListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public TravelDialogMuseumFloorHallListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivClose in slot 4 goes first as closeButton, and viewLayout in slot 2 goes last as
        // layoutView, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until that pass runs.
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
