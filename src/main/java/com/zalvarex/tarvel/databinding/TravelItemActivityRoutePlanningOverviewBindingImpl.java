/*
 * Binds the route-planning overview, which holds one included day-row layout and a plan list. It
 * has no variables of its own. Its work is forwarding invalidation, the lifecycle owner and
 * pending-binding checks to the nested day binding, and running that binding's pass from
 * executeBindings. The static tables place the included day layout at slot 1 and the list, found
 * by id, at slot 2.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.base.library.widget.NoScrollRecyclerView;
import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityRoutePlanningOverviewBindingImpl extends TravelItemActivityRoutePlanningOverviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"travel_item_activity_route_planning_day"}
                , new int[]{1}
                , new int[]{R.layout.travel_item_activity_route_planning_day});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPlan, 2);
    }

    // views
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public TravelItemActivityRoutePlanningOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to the base constructor is the local field count, matching the single case 0 in
     * onFieldChange for the day binding.
     */
    public TravelItemActivityRoutePlanningOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NoScrollRecyclerView) bindings[2]
                , (TravelItemActivityRoutePlanningDayBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.dayBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Full invalidation also invalidates the nested day binding, so both redraw on the next
        // pass.
        dayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (dayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeDayBinding((TravelItemActivityRoutePlanningDayBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeDayBinding(TravelItemActivityRoutePlanningDayBinding DayBinding, int fieldId) {
        // Only a BR._all change marks bit 0x1 and returns true. Any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because the only work left is running the day
        // binding's own pending pass through executeBindingsOn.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dayBinding);
    }
}
