/*
 * Resolves the eight child views of an edit-mode spot row once through the data binding library
 * and passes them to ItemPlanresultScheduleChildContentEidtBinding. The two-argument constructor
 * maps the layout into a nine-slot array, and the three-argument one casts each slot, tags the
 * root and marks the binding dirty. Only the invalidate-all bit exists, so executeBindings just
 * clears it and nothing here writes to the views.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * One spot of a plan day in edit mode: type, numbered name, distance, and the delete button.
 */
public class ItemPlanresultScheduleChildContentEidtBindingImpl extends ItemPlanresultScheduleChildContentEidtBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the id-less root, so these eight ids take slots 1 to 8 and the array holds 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.tvScheduleType, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llDistance, 4);
        sViewsWithIds.put(R.id.iv_travel_type, 5);
        sViewsWithIds.put(R.id.tvDistance, 6);
        sViewsWithIds.put(R.id.tvNav, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemPlanresultScheduleChildContentEidtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemPlanresultScheduleChildContentEidtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout; a mismatch throws
        // ClassCastException while the row is created.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, since invalidate all is the only bit this binding has.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
