/*
 * Binds a layout whose only tracked view is its root card, with no ids or includes to map. The
 * constructor takes the root from slot 0. A single dirty bit is set on invalidation and cleared on
 * rebind, with no view updates.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

public class TravelFragmentScenicSubMapBindingImpl extends TravelFragmentScenicSubMapBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.cardview.widget.CardView rootCardView;

    public TravelFragmentScenicSubMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding only the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TravelFragmentScenicSubMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings returns true until executeBindings runs.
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
        // Any id reports as set, and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
