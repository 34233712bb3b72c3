/*
 * Fills ActivityItineraryAddSpotBinding from the inflated layout. mapBindings places views with
 * ids and the included search-title layout into an 11-slot array, and the constructor casts the
 * slots into the superclass fields and registers the search title as a child binding. The dirty
 * flag has a bit for that child and an invalidate-all bit. Each lifecycle, invalidate,
 * pending-check and execute call is passed on to the child, because this layout evaluates no
 * expressions of its own.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.module.unimp.BR;

public class ActivityItineraryAddSpotBindingImpl extends ActivityItineraryAddSpotBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root LinearLayout in slot 0, the included title binding in slot 1, and
        // nine views with ids in slots 2 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The search title layout is included directly under the root (slot 0), and its binding
        // goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"itinerary_layout_search_title"},
            new int[] {1},
            new int[] {com.zalvarex.itinerary.R.layout.itinerary_layout_search_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.tvRecommend, 2);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.viewRefreshLayout, 3);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rvData, 4);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.clBottom, 5);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.ivShadow, 6);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.flSpot, 7);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rvSpot, 8);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.tvComplete, 9);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.tvCount, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityItineraryAddSpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityItineraryAddSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, matches the single onFieldChange case for
        // layoutSearchTitle. The casts follow the superclass parameter order, so slot 5 (clBottom)
        // comes first.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Registered as a contained binding so that the title's rebind requests go through this
        // binding.
        setContainedBinding(this.layoutSearchTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x2 invalidate-all bit, which drops any pending 0x1 child bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so that both levels rebind on the next pass.
        this.layoutSearchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flag or the title child has any.
        if (this.layoutSearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the included title observes lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutSearchTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearchTitle((com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutSearchTitle(com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding LayoutSearchTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false without
        // marking anything.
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
        synchronized(this) {
            // Clears both bits without reading them, because neither bit drives any expression
            // here.
            mDirtyFlags = 0;
        }
        // The title child is always executed, whatever the flags held.
        executeBindingsOn(layoutSearchTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearchTitle
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
