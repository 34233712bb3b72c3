/*
 * Binds the map search layout, which has no variables of its own and includes two layouts: the
 * route-planning bottom layout and the route-planning search layout. Invalidation, pending-binding
 * checks, the lifecycle owner and binding execution are forwarded to both includes, bottom layout
 * first. A whole-object change in either include sets its own dirty bit, 0x1 or 0x2, while
 * invalidateAll sets 0x4.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

public class TravelActivityMapSearchBindingImpl extends TravelActivityMapSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The first argument of setIncludes is the slot of the parent view, so the
        // root at slot 0 holds the bottom-layout include stored at slot 2, and the LinearLayout at
        // slot 1 holds the search-layout include stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"travel_activity_route_planning_search_bottom_layout"},
            new int[] {2},
            new int[] {com.zalvarex.tarvel.R.layout.travel_activity_route_planning_search_bottom_layout});
        sIncludes.setIncludes(1, 
            new String[] {"travel_activity_route_planning_search_layout"},
            new int[] {3},
            new int[] {com.zalvarex.tarvel.R.layout.travel_activity_route_planning_search_layout});
        // The ids map to slots 4 to 6, and the constructor casts them back by the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.map, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewRefreshLayout, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.rvData, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public TravelActivityMapSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TravelActivityMapSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one local field per include, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchBottomLayoutBinding) bindings[2]
            , (com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchLayoutBinding) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Makes this binding the container of each include, so a rebind that either include
        // requests is routed through this binding's requestRebind.
        setContainedBinding(this.routePlanningBottomLayout);
        setContainedBinding(this.routePlanningSearchLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The LinearLayout at slot 1 is the parent of the search-layout include, and its layout
        // tag is cleared like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, then invalidates both includes so that a full invalidate of
     * the screen also rebinds them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        routePlanningBottomLayout.invalidateAll();
        routePlanningSearchLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either include has pending work. The includes are checked
     * only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routePlanningBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (routePlanningSearchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Each include keeps its own lifecycle owner, so the owner is passed to both after the base
     * class records it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        routePlanningBottomLayout.setLifecycleOwner(lifecycleOwner);
        routePlanningSearchLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the bottom layout and 1 is the search layout, and any other id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoutePlanningBottomLayout((com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRoutePlanningSearchLayout((com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all sets bit 0x1 and returns true to request a rebind.
     */
    public final boolean onChangeRoutePlanningBottomLayout(com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchBottomLayoutBinding RoutePlanningBottomLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for the search layout, using bit 0x2.
     */
    public final boolean onChangeRoutePlanningSearchLayout(com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningSearchLayoutBinding RoutePlanningSearchLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view of this layout takes a bound value, so the flags are simply cleared. Each include's
     * pending bindings then run at once, bottom layout first.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(routePlanningBottomLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(routePlanningSearchLayout);
    }
    /**
     * The constructor's invalidateAll replaces this with 0x4, so the all-ones value only covers
     * the time before that call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RoutePlanningBottomLayout
        flag 1 (0x2L): RoutePlanningSearchLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
