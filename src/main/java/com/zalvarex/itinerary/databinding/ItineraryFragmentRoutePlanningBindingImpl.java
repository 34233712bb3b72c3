/*
 * Binds the itinerary tab layout, a CoordinatorLayout root whose collapsingToolbar hosts the
 * included header, bound as its own child binding. mapBindings fills fourteen slots using
 * sIncludes and sViewsWithIds, and the constructor registers headerBinding with
 * setContainedBinding and marks everything dirty. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to headerBinding, and executeBindings runs the header's bindings
 * after clearing its own flags. The one variable, viewModel, is stored and flagged, while header
 * changes arrive through onFieldChange as local field 0.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * Itinerary tab: the collapsing header with search and entries, and the recommended plans with the feedback entry.
 */
public class ItineraryFragmentRoutePlanningBindingImpl extends ItineraryFragmentRoutePlanningBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen matches the slot count given to mapBindings; setIncludes says the view in slot
        // 1 (collapsingToolbar) contains the header layout, whose binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
            new String[] {"itinerary_fragment_route_planning_header"},
            new int[] {2},
            new int[] {R.layout.itinerary_fragment_route_planning_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.cl_search, 4);
        sViewsWithIds.put(R.id.nsv_content, 5);
        sViewsWithIds.put(R.id.layoutSearch, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.rvData, 8);
        sViewsWithIds.put(R.id.statusBar, 9);
        sViewsWithIds.put(R.id.tvFeedback, 10);
        sViewsWithIds.put(R.id.viewLine, 11);
        sViewsWithIds.put(R.id.viewDivingLine, 12);
        sViewsWithIds.put(R.id.viewRefreshLayout, 13);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ItineraryFragmentRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItineraryFragmentRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: headerBinding is observed as local field 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.base.library.widget.NestedAppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningHeaderBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            );
        // Sets this binding as the header's container, so a rebind the header requests is routed
        // to this binding.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its mapping tag is dropped, as for the root, because this view holds the include.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 0x4 (invalidate all), then also invalidates the header so both rebind.
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header observes the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.itinerary.viewModel.RoutePlanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zalvarex.itinerary.viewModel.RoutePlanningViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in 0x2 to keep other pending bits; for example, right after construction 0x4
            // becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningHeaderBinding HeaderBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and reports true; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so flags set while the bindings run wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.itinerary.viewModel.RoutePlanningViewModel viewModel = mViewModel;
        // Runs the header's bindings from inside this pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
