/*
 * Wires the route-planning screen, whose body holds two included layouts that have bindings of
 * their own. The constructor maps the tree into slots, marks itself as container of both child
 * bindings, and invalidates itself and them. After that, a whole-object change reported by either
 * child sets a bit in mDirtyFlags, and executeBindings clears the bits and runs each child's
 * pending bindings. Pending state, invalidation and the lifecycle owner are all passed down to
 * both children, so the three are handled as one unit.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelFragmentRoutePlanningBindingImpl extends TravelFragmentRoutePlanningBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve include slots, matching the bindings array size used in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 (the body layout) holds two includes. Their bindings land in slots 2
        // and 3 and are built from the base and additional layouts, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"travel_fragment_route_planning_base_layout", "travel_fragment_route_planning_additional_layout"},
            new int[] {2, 3},
            new int[] {com.zalvarex.tarvel.R.layout.travel_fragment_route_planning_base_layout,
                com.zalvarex.tarvel.R.layout.travel_fragment_route_planning_additional_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 take views found by id. Slots 0 and 1 are the root and body, and 2 and 3
        // are the includes.
        sViewsWithIds.put(R.id.rlTitle, 8);
        sViewsWithIds.put(R.id.viewTitlBg, 4);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 5);
        sViewsWithIds.put(R.id.btnSend, 6);
        sViewsWithIds.put(R.id.tvItinerary, 10);
        sViewsWithIds.put(R.id.tvFeedback, 11);
        sViewsWithIds.put(R.id.statusBar, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout bodyLayout;

    public TravelFragmentRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TravelFragmentRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 watches baseLayout and index 1 watches additionalLayout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningAdditionalLayoutBinding) bindings[3]
            , (com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningBaseLayoutBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (com.base.library.widget.TintTexView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            );
        // Marks this binding as the container of each included child binding.
        setContainedBinding(this.additionalLayout);
        setContainedBinding(this.baseLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for this binding's own state, while 0x1 and 0x2 are set by
                // changes in the base and additional children. When the constructor calls this, it
                // also replaces the field's all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full rebind reaches their views as well.
        baseLayout.invalidateAll();
        additionalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either child still has work, even if this binding's own flags are
        // zero.
        if (baseLayout.hasPendingBindings()) {
            return true;
        }
        if (additionalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both children, so their observed data follows the same
        // lifecycle as this binding.
        baseLayout.setLifecycleOwner(lifecycleOwner);
        additionalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLayout((com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningBaseLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAdditionalLayout((com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningAdditionalLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseLayout(com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningBaseLayoutBinding BaseLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the base child; a specific field id returns
        // false and leaves the flags alone. Example: with the flags at 0 after a rebind, such a
        // change sets them to 0x1, and hasPendingBindings then returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAdditionalLayout(com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningAdditionalLayoutBinding AdditionalLayout, int fieldId) {
        // Same rule for the additional child, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their rebind
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Land data binding in child
        executeBindingsOn(baseLayout);
        executeBindingsOn(additionalLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
