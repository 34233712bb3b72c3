/*
 * Binds one tab of the plan result sheet from a single Boolean variable. setSelected, or
 * setVariable with BR.selected, stores the value and sets flag 0x1, and invalidateAll sets 0x2.
 * Either bit makes executeBindings copy the value into the selected state of the root and the
 * title and pick the title color. The constructor ends with invalidateAll, so the first pass
 * always applies the current value, which is false while none is set.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * One tab of the plan result sheet (plan, album or diary); the selected variable marks the current one.
 */
public class LayoutItineraryPlaneResultTopBindingImpl extends LayoutItineraryPlaneResultTopBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public LayoutItineraryPlaneResultTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LayoutItineraryPlaneResultTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 is the invalidate-all bit; it replaces any pending selected bit because the
            // next pass rebinds everything anyway.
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
        // Any other id returns false, so the caller knows this layout does not use it.
        if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit; for example, flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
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
        java.lang.Boolean selected = mSelected;
        // Mask 0x3 covers both flags, so either a new value or a full invalidation rebinds the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Boolean unboxes to false, leaving the tab unselected.
            boolean selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            this.mboundView0.setSelected(selectedValue);
            this.tvTitle.setSelected(selectedValue);
            // The first color is used when the tab is selected, the second otherwise.
            this.tvTitle.setTextColor(selectedValue ? 0xFFF4333C : 0xFF333333);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
