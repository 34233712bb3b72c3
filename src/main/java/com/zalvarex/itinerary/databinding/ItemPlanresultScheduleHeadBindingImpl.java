/*
 * Maps the schedule head row's views into ten slots and passes all of them, root included, to the
 * abstract base binding. The id table covers slots 1 to 9; slot 0 is the root LinearLayout. After
 * the constructor has set one dirty bit and requested a rebind, executeBindings only clears that
 * bit, since the row has no variables or observed fields; setVariable accepts any id and
 * onFieldChange reports no change.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

/**
 * Binding for the schedule head row. The root LinearLayout goes to the base class as its
 * layoutContent view instead of being kept in a field here.
 */
public class ItemPlanresultScheduleHeadBindingImpl
        extends ItemPlanresultScheduleHeadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids for slots 1 to 9; the root has no entry because mapBindings places it at slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.tvStart, 2);
        sViewsWithIds.put(R.id.ivType, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvEnd, 5);
        sViewsWithIds.put(R.id.tvExplain, 6);
        sViewsWithIds.put(R.id.ivExplain, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tvContent, 9);
    }
    public long mDirtyFlags;

    public ItemPlanresultScheduleHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemPlanresultScheduleHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order: slot 1 (clHeader) first, then
        // 7, 3, 8, the root in slot 0, and 9, 5, 6, 2, 4.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // The root arrives as layoutContent, so its tag is cleared through that field.
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 1 and requests a rebind; the -1 written above does not survive
        // this call.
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
        // Returns true for every variable id and value, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there is no observed field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work in a binding pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
