/*
 * Resolves the map mask layer into a four-slot array. Slot 0 is the root LinearLayout and slots 1
 * to 3 are the views listed in sViewsWithIds, and the three image views go to the parent. A
 * binding pass sets no view values: invalidateAll raises dirty bit 0x1 and requests a rebind, and
 * executeBindings just clears the flags.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

public class TravelLayoutMuseumHallMapMaskLayerBindingImpl extends TravelLayoutMuseumHallMapMaskLayerBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTips, 1);
        sViewsWithIds.put(R.id.btnLocationPermission, 2);
        sViewsWithIds.put(R.id.btnLocationRefresh, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public TravelLayoutMuseumHallMapMaskLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TravelLayoutMuseumHallMapMaskLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the permission button is slot 2, the refresh
        // button slot 3 and the tips image slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The root LinearLayout is slot 0. Its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending until executeBindings clears it.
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
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
