/*
 * Binds a layout whose root is a ConstraintLayout and exposes tv_title to the parent class as a
 * TextView. The constructor walks the view tree once through mapBindings, then invalidateAll marks
 * the binding dirty and requests a rebind. No expressions are bound, so executeBindings only
 * clears the flags, and setVariable reports every id as set.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

public class ItemTargetLocationHeadTitleBindingImpl extends ItemTargetLocationHeadTitleBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 of the bindings array holds tv_title, and the size of 2 passed to mapBindings
        // covers it plus the root at index 0.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTargetLocationHeadTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTargetLocationHeadTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so the all-ones starting value of
        // mDirtyFlags is replaced here by 0x1 before any binding pass runs.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
