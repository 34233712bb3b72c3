/*
 * Fills the travel time block's fields from a layout root. Seven view ids are mapped to bindings
 * slots 1 to 7, and the root takes slot 0. There are no variables or observed fields, so the dirty
 * flag only records a full invalidation, and executeBindings resets it without touching any view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * Travel time block of the custom itinerary: the chosen days or dates, and the picker with a day wheel and a date range calendar.
 */
public class LayoutSelectDateOrDaysBindingImpl extends LayoutSelectDateOrDaysBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids and field names differ, so follow the slot number. For example, ll_date goes
        // to slot 3 and becomes llPicker, np_days goes to slot 5 and becomes wheelView, and
        // dv_date goes to slot 6 and becomes selectionDateView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clDays, 1);
        sViewsWithIds.put(R.id.tv_days, 2);
        sViewsWithIds.put(R.id.ll_date, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.np_days, 5);
        sViewsWithIds.put(R.id.dv_date, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }
    public final android.widget.LinearLayout mboundView0;

    public LayoutSelectDateOrDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutSelectDateOrDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout holds a different view type for that
        // id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.github.gzuliyujiang.wheelview.widget.NumberWheelView) bindings[5]
            , (com.base.library.widget.SelectionDateViewV2) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any earlier flags with bit 0 only, which the mapping below names as
            // invalidate all.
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
        // Always returns false because the local field count is 0, so no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a concurrent invalidateAll either lands
            // before this and is absorbed, or lands after it and stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
