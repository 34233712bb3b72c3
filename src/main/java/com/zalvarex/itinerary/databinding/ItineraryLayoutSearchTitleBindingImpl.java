/*
 * Binds the search bar and pushes the hint variable into the keyword EditText. setVariable sends
 * BR.hint to setHint. setHint stores the value, sets dirty bit 0x1L and requests a rebind.
 * executeBindings then copies mHint into etSearch whenever either bit is set. invalidateAll uses
 * bit 0x2L, so a full rebind also applies the hint.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * Search bar: back icon, keyword input with clear icon and search button; hint is the input hint.
 */
public class ItineraryLayoutSearchTitleBindingImpl extends ItineraryLayoutSearchTitleBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        // The layout ids differ from the field names: ivClean fills slot 3, which becomes ivClear,
        // and btnSearch fills slot 4, which becomes tvSearch.
        sViewsWithIds.put(R.id.ivClean, 3);
        sViewsWithIds.put(R.id.btnSearch, 4);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItineraryLayoutSearchTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItineraryLayoutSearchTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout, kept here and not given to the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2L drops a pending hint bit, but executeBindings tests the mask 0x3L, so
            // the hint is still applied.
            mDirtyFlags = 0x2L;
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
        // Any other id makes setVariable return false, so the caller can tell the variable was not
        // taken.
        if (BR.hint == variableId) {
            // A non-String value here throws ClassCastException.
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHint(java.lang.String hint) {
        this.mHint = hint;
        synchronized(this) {
            // ORs so that any pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for the hint property.
        notifyPropertyChanged(BR.hint);
        // Only asks for a rebind; the EditText changes when executeBindings runs, not inside this
        // call.
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken. For example, after construction the flags
        // are 0x2L. setHint("city") sets them to 0x3L. 0x3L & 0x3L is nonzero, so
        // etSearch.setHint("city") runs.
        java.lang.String hint = mHint;
        // Skips the EditText call when neither the hint nor the full-rebind bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etSearch.setHint(hint);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
