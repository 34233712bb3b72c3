/*
 * Inflates nothing itself: it takes a scenic list row's root, lets mapBindings sort six id-bearing
 * children into slots 1 to 6, and passes them to the abstract base while keeping the root
 * ConstraintLayout here. No variables are bound, so the rebind cycle is one dirty bit set by
 * invalidateAll and cleared by executeBindings, with hasPendingBindings reporting it in between.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public class ItemScenicsimplelistBindingImpl
        extends ItemScenicsimplelistBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6; slot 0 is reserved for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivFoward, 1);
        sViewsWithIds.put(R.id.bottomLine, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.ivType, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDes, 6);
    }
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemScenicsimplelistBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemScenicsimplelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in the base field order: slot 2 (bottomLine) bottomLine, slot 1 (ivFoward)
        // forwardIcon, slot 4 (ivType) typeIcon, slot 3 (llContent) contentLayout, slot 6 (tvDes)
        // descText and slot 5 (tvTitle) titleText.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // The root is kept in this class rather than passed to the base.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every variable id and value and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit completes the pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
