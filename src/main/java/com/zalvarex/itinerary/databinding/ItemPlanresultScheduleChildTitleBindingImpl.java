/*
 * Binds the title row of a schedule child: mapBindings resolves five child views by id into slots,
 * which the constructor casts and passes to the abstract base, keeping the root LinearLayout
 * itself. With no variables, the dirty bit is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings, which updates no view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.itinerary.R;

public class ItemPlanresultScheduleChildTitleBindingImpl
        extends ItemPlanresultScheduleChildTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; slot 0 of the bindings array is the root LinearLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewDivingLine, 1);
        sViewsWithIds.put(R.id.tvAdd, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    public long mDirtyFlags;
    public final android.widget.LinearLayout mRootLayout;

    public ItemPlanresultScheduleChildTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root and one per id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemPlanresultScheduleChildTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base fields: slot 4 (ll_title) becomes titleLayout, slot 2
        // (tvAdd) addText, slot 5 (tv_title) titleText, slot 1 (viewDivingLine) dividingLine and
        // slot 3 (viewLine) line.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.zalvarex.itinerary.widget.DividerLineView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping and before setRootTag puts this binding there.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and a rebind requested, so hasPendingBindings is true until the
        // first executeBindings.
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
        // Any id and value are accepted and dropped; the method returns true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so this returns false for every
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
