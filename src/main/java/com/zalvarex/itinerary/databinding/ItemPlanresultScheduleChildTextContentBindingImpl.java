/*
 * Splits an inflated schedule child row into a slot array, hands its five identified child views
 * to the abstract base binding, and keeps the root ConstraintLayout here. Nothing is bound, so the
 * rebind cycle is a single dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public class ItemPlanresultScheduleChildTextContentBindingImpl
        extends ItemPlanresultScheduleChildTextContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the ids fill slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_schedule_type, 1);
        sViewsWithIds.put(R.id.tvScheduleTitle, 2);
        sViewsWithIds.put(R.id.ll_distance, 3);
        sViewsWithIds.put(R.id.iv_travel_type, 4);
        sViewsWithIds.put(R.id.tvDistance, 5);
    }
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemPlanresultScheduleChildTextContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemPlanresultScheduleChildTextContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the order the base constructor declares them, not slot order; slot 4
        // (iv_travel_type) comes first, slot 1 last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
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
        // Accepts every variable id without storing anything, so a caller sees success while no
        // view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole binding pass; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
