/*
 * Resolves the trip overview row's five id-bearing children into slots 1 to 5 and passes them with
 * the root EditLinearLayout in slot 0 to the abstract base. No variables are bound: invalidateAll
 * sets one dirty bit and requests a rebind, hasPendingBindings reports the bit, and
 * executeBindings clears it without changing any view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public class ItemPlanresulttripoverviewBindingImpl
        extends ItemPlanresulttripoverviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the five ids take slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }
    public long mDirtyFlags;

    public ItemPlanresulttripoverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemPlanresulttripoverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base fields: slot 1 (cl) is contentLayout, slot 2 (iv) icon, slot 0
        // rootLayout, slot 4 (tvContent) contentText, slot 5 (tvDelete) deleteText and slot 3
        // (tvTitle) titleText.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.zalvarex.itinerary.widget.EditLinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // The root reaches this class only through the base field rootLayout, so its tag is
        // cleared there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field above is set before a rebind is requested.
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
        // Every variable id reports as set, though none is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, as there are zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A binding pass consists of clearing the bit; no view is written.
            mDirtyFlags = 0;
        }
    }
}
