/*
 * Binds the search-history layout and gives its three child views to the base class, mapped by id.
 * The static map assigns each id a slot, mapBindings fills an array of 4 with the root in slot 0,
 * and the array constructor casts slots 1 to 3 into the base fields. No variables or observable
 * fields exist, so the rest only keeps the dirty flags.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * Search history block: title, delete icon and the history tags.
 */
public class ItineraryLayoutSearchHistoryBindingImpl extends ItineraryLayoutSearchHistoryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot number decides which field a view becomes: layoutHistory goes to slot 1, which
        // the constructor passes as layoutHistoryContent.
        sViewsWithIds.put(R.id.layoutHistory, 1);
        sViewsWithIds.put(R.id.ivDeleteHistory, 2);
        sViewsWithIds.put(R.id.rvHistory, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItineraryLayoutSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is one slot for the root plus the three ids above, so the highest index used, 3, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItineraryLayoutSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameter order: container,
        // delete icon, then list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slot 0 holds the root, so the root sits outside the named fields exposed by the base
        // class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags one full rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one flag, 0x1L, stands for invalidate all, so assigning it replaces any earlier
            // state.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
