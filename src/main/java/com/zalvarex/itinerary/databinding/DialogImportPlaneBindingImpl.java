/*
 * Binds the import dialog's views to the fields of its abstract parent. mapBindings fills a
 * six-slot array: slot 0 is the root, slot 1 is the link input found through its own tag, and
 * slots 2 to 5 are found through the id table. The second constructor casts and passes them in the
 * parent's order, which is not index order. The dirty-flag methods then schedule and clear a pass
 * that updates no view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * Import dialog: a link box with paste and identify buttons, and an image picker entry.
 */
public class DialogImportPlaneBindingImpl extends DialogImportPlaneBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is missing from the table. The link input is located by its tag rather than its
        // id, so the table starts at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvPaste, 3);
        sViewsWithIds.put(R.id.tvIdentify, 4);
        sViewsWithIds.put(R.id.layoutImage, 5);
    }
    public final android.widget.LinearLayout mboundView0;

    public DialogImportPlaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogImportPlaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the close icon first, so slot 2 is passed before slot 1. If the two
        // types were the same, that order would be the only safeguard.
        super(bindingComponent, root, 0
            , (com.base.library.widget.TintImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, the link input was tagged so mapBindings could place it in slot 1. Its
        // tag is cleared once the field holds it.
        this.linkEditText.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
