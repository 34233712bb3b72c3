/*
 * Builds the binding for the local food page. Here the same describe layout is included three
 * times as separate nested bindings. mapBindings fills ten slots. The constructor passes them to
 * the parent, registers each include as a contained binding and marks everything dirty.
 * mDirtyFlags gives bits 0x1, 0x2 and 0x4 to the three includes and 0x8 to a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each cover all three
 * includes in the fixed order of make method, history, then feature.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_fragment_local_food.
 */
public class TravelFragmentLocalFoodBindingImpl extends TravelFragmentLocalFoodBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: the root at 0, tagged views at 1 to 3, the included describe
        // bindings at 4 to 6 and id-found views at 7 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // All three includes sit inside the view at slot 2 and use the same layout. Their binding
        // slots 4, 5 and 6 fix which one becomes makeMethod, history and feature.
        sIncludes.setIncludes(2, 
            new String[] {"travel_layout_local_food_describe", "travel_layout_local_food_describe", "travel_layout_local_food_describe"},
            new int[] {4, 5, 6},
            new int[] {R.layout.travel_layout_local_food_describe,
                R.layout.travel_layout_local_food_describe,
                R.layout.travel_layout_local_food_describe});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.mapView, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelFragmentLocalFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TravelFragmentLocalFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one field per included binding, matching onFieldChange
        // cases 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding) bindings[4]
            , (com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding) bindings[5]
            , (com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[9]
            );
        // Tags are cleared only on views found by tag: slots 1, 2, 3 and the root.
        this.contentLayout.setTag(null);
        // Each include is made a contained binding, so its rebind requests go through this page
        // binding.
        setContainedBinding(this.includeMakeMethod);
        setContainedBinding(this.includeHistory);
        setContainedBinding(this.includeFeature);
        this.layoutDescribe.setTag(null);
        this.layoutFoodStreet.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the full-rebind bit, which sits above the three include bits 0x1,
                // 0x2 and 0x4.
                mDirtyFlags = 0x8L;
        }
        // The three includes are invalidated as well, so a full invalidation also refreshes every
        // description block.
        includeMakeMethod.invalidateAll();
        includeHistory.invalidateAll();
        includeFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The method returns at the first include that has work pending. Pending work in any
        // include makes the whole page pending.
        if (includeMakeMethod.hasPendingBindings()) {
            return true;
        }
        if (includeHistory.hasPendingBindings()) {
            return true;
        }
        if (includeFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to every include so all three follow the page's
        // lifecycle.
        includeMakeMethod.setLifecycleOwner(lifecycleOwner);
        includeHistory.setLifecycleOwner(lifecycleOwner);
        includeFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the include: 0 is make method, 1 is history and 2 is feature.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMakeMethod((com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeHistory((com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding) object, fieldId);
            case 2 :
                return onChangeIncludeFeature((com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeMakeMethod(com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding IncludeMakeMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, flags of 0x8 after invalidateAll become 0x9 here. A BR._all
                    // change in history would then give 0xB.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeHistory(com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding IncludeHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This only reacts to BR._all. A change to a single field of the history
                    // binding leaves the flags as they are and returns false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeFeature(com.zalvarex.tarvel.databinding.TravelLayoutLocalFoodDescribeBinding IncludeFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is the last include bit. Together with 0x1 and 0x2, a change in all
                    // three includes after invalidateAll gives 0xF.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the includes run, so a change raised during their pass
            // sets new bits instead of being wiped out.
            mDirtyFlags = 0;
        }
        // The includes run one after another in field order, all within this single pass.
        executeBindingsOn(includeMakeMethod);
        executeBindingsOn(includeHistory);
        executeBindingsOn(includeFeature);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMakeMethod
        flag 1 (0x2L): includeHistory
        flag 2 (0x4L): includeFeature
        flag 3 (0x8L): null
    flag mapping end*/
}
