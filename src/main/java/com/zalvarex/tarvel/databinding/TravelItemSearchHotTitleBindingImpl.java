/*
 * Binds a layout whose root FrameLayout holds two TextViews, and shows or hides tvTitle based on a
 * single Boolean. setVisible, or setVariable with BR.selected, stores the value, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears the flags under the
 * lock, then applies the visibility. The constructor maps the views first and then calls
 * invalidateAll, so the first executeBindings applies a visibility even if no value was ever set.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemSearchHotTitleBindingImpl extends TravelItemSearchHotTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tvName is found by id, at slot 2. Slot 1 (tvTitle) has no entry here and is reached
        // through its view tag instead, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.tvName, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public TravelItemSearchHotTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots (the root at 0 and the two TextViews at 1 and 2) and hands the
        // array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemSearchHotTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag is cleared once the view has been mapped, as for the root above.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces every bit, including the all-ones
                // start value, with 0x2. That bit still falls inside the 0x3 mask that
                // executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.selected is applied. Any other id returns false. A value that is not a Boolean
        // throws ClassCastException in the cast.
        if (BR.selected == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(@Nullable Boolean value) {
        // The value is stored in the field named selected, which is the one executeBindings reads.
        this.selected = value;
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        // Only bits 0x1 (value set) and 0x2 (full invalidate) call for work. For example, flags of
        // 0x2 give changedFlags 0x2, so the visibility is recomputed.
        long changedFlags = dirtyFlags & 0x3L;
        int selectedViewGONEViewVISIBLE = View.VISIBLE;

        if (changedFlags != 0) {
            // a null value counts as false
            boolean selectedBooleanValue = ViewDataBinding.safeUnbox(selected);
            if (changedFlags != 0) {
                // Bits 0x4 and 0x8 record which branch was taken. They lie outside the 0x3 mask,
                // so the check below ignores them, and the local copy is then discarded.
                dirtyFlags |= selectedBooleanValue ? 0x8L : 0x4L;
            }
            if (!selectedBooleanValue) {
                // Example: a null selected unboxes to false, so tvTitle becomes GONE, while TRUE
                // keeps the VISIBLE default.
                selectedViewGONEViewVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTitle.setVisibility(selectedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
        flag 2 (0x4L): selected is false
        flag 3 (0x8L): selected is true
    flag mapping end*/
}
