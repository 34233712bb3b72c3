/*
 * Binds the route-planning day title layout. Its root ConstraintLayout is itself the layoutRoot
 * field, so no separate root view is kept. There are no variables or expressions: mapBindings
 * fills 8 slots from the id table, the array constructor casts them into the base fields, and the
 * dirty flags only track whether the initial pass has run. executeBindings clears the flags and
 * touches no view, so content is set by whichever code holds the public fields.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelLayoutActivityRoutePlanningDayTitleBindingImpl extends TravelLayoutActivityRoutePlanningDayTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 come from these ids, while slot 0 is the root, which needs no entry.
        sViewsWithIds.put(R.id.tvDayText, 1);
        sViewsWithIds.put(R.id.tvDayNumber, 2);
        sViewsWithIds.put(R.id.llRoutePlanning, 3);
        sViewsWithIds.put(R.id.tvRoutePlanning, 4);
        sViewsWithIds.put(R.id.tvDailyItinerary, 5);
        sViewsWithIds.put(R.id.cbSwitch, 6);
        sViewsWithIds.put(R.id.cbButton, 7);
    }

    public TravelLayoutActivityRoutePlanningDayTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TravelLayoutActivityRoutePlanningDayTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order. For example, slot 7 (id
        // cbButton) comes first and is cast to ImageView, and slot 6 (id cbSwitch) is cast to
        // CheckBox.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (CheckBox) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // layoutRoot is slot 0, the root view, so clearing its tag here does the job that
        // mboundView0 does in the other bindings.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 marks the first pass as pending, and hasPendingBindings stays true
                // until executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
