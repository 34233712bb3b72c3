/*
 * Binds the route planning screen. It resolves its views and two included sub-layouts, then
 * forwards a RoutePlanningBean to the info layout. setRoutePlanning, or setVariable with BR.model,
 * stores the bean, sets bit 0x4 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, passes the bean to infoLayoutBinding when the model or invalidate-all bit
 * is set, and then runs both includes. Changes reported by the includes set bits 0x1 and 0x2.
 * Those bits only drive another pass; they do not resend the bean.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivityRoutePlanningBindingImpl extends TravelActivityRoutePlanningBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, indices 0 to 14. The includes have different parents: the button row sits
        // under slot 0, the root, and lands in slot 2. The info layout sits under slot 1,
        // bottomLayout, and lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"travel_activity_route_planning_info_btn"},
            new int[] {2},
            new int[] {com.zalvarex.tarvel.R.layout.travel_activity_route_planning_info_btn});
        sIncludes.setIncludes(1, 
            new String[] {"travel_activity_route_planning_info_layout"},
            new int[] {3},
            new int[] {com.zalvarex.tarvel.R.layout.travel_activity_route_planning_info_layout});
        // Slots 4 to 14. Slots 0 and 1 are the root and bottomLayout, and 2 and 3 are the include
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.viewDraw, 5);
        sViewsWithIds.put(R.id.ivDrag, 6);
        sViewsWithIds.put(R.id.coordinator, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 9);
        sViewsWithIds.put(R.id.banSliding, 10);
        sViewsWithIds.put(R.id.tvTabAddDay, 11);
        sViewsWithIds.put(R.id.tabItinerary, 12);
        sViewsWithIds.put(R.id.viewScroll, 13);
        sViewsWithIds.put(R.id.rvData, 14);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout bottomLayout;

    public TravelActivityRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TravelActivityRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the two includes. The casts must follow the base
        // constructor's parameter order; a mismatch puts views in the wrong fields or fails a
        // cast.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoBtnBinding) bindings[2]
            , (com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoLayoutBinding) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.base.library.widget.TintTexView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Registering the includes routes their changes back through onFieldChange as ids 0 and 1.
        setContainedBinding(this.infoBtnBinding);
        setContainedBinding(this.infoLayoutBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass pushes mRoutePlanning, possibly null, to
        // the info layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving just bit 0x8, which is inside the 0xc test in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own flags, so each is invalidated directly.
        infoBtnBinding.invalidateAll();
        infoLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include has work pending; only this binding's own
        // check holds the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoBtnBinding.hasPendingBindings()) {
            return true;
        }
        if (infoLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Other ids return false and leave mRoutePlanning unchanged.
        if (BR.model == variableId) {
            setRoutePlanning((com.zalvarex.travel.bean.RoutePlanningBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoutePlanning(com.zalvarex.travel.bean.RoutePlanningBean RoutePlanning) {
        // The field is written outside the lock; only the flag update is synchronized. The same
        // bean set twice still causes a rebind.
        this.mRoutePlanning = RoutePlanning;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of BR.model are told before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so both includes share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        infoBtnBinding.setLifecycleOwner(lifecycleOwner);
        infoLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to bit 0x1 and id 1 to bit 0x2. Unknown ids return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoBtnBinding((com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoBtnBinding) object, fieldId);
            case 1 :
                return onChangeInfoLayoutBinding((com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInfoBtnBinding(com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoBtnBinding InfoBtnBinding, int fieldId) {
        // Only a BR._all change marks the include dirty. Other ids return false and trigger no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfoLayoutBinding(com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningInfoLayoutBinding InfoLayoutBinding, int fieldId) {
        // Same rule as onChangeInfoBtnBinding, but it sets bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change made during the pass sets a new
            // bit rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.RoutePlanningBean routePlanning = mRoutePlanning;
        // 0xc is the model bit 0x4 plus invalidate-all 0x8. After setRoutePlanning the flags hold
        // 0x4, so 0x4 & 0xc = 0x4 and the bean is pushed. An include-only change, 0x1 or 0x2,
        // gives 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {

            // This binding shows no field of the bean itself. It hands the bean, null included, to
            // the info layout, which schedules its own rebind.
            this.infoLayoutBinding.setRoutePlanning(routePlanning);
        }
        // Runs after the bean is pushed, so the info layout binds the new value in this same pass.
        executeBindingsOn(infoBtnBinding);
        executeBindingsOn(infoLayoutBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoBtnBinding
        flag 1 (0x2L): infoLayoutBinding
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
