/*
 * Binds the planning layout, which has only views found by id and no expressions. Slots 1 to 4 are
 * resolved by id and handed to the base class, while the root constraint layout sits in slot 0.
 * With no variables or observed fields, mDirtyFlags only carries the invalidate bit, and
 * executeBindings just clears it.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

public class ActivityItineraryPlanningBindingImpl extends ActivityItineraryPlanningBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves views only through ids and tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.mapView, 1);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.tv_top, 2);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rv_planning, 3);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.cv_back, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityItineraryPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four id-located views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityItineraryPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id without storing a value, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
