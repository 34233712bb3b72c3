/*
 * Wires the university screen layout to its binding fields: a background image, a nested
 * coordinator and app bar, the tab row views and the ViewPager2. mapBindings fills a ten-slot
 * array, with the root FrameLayout at slot 0 and the nine id-mapped views at 1 to 9, and the
 * second constructor casts them into the parent's parameters. With no variables, includes or
 * observed fields, mDirtyFlags only records a pending rebind, and executeBindings clears it
 * without touching any view.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TravelActivityUniversityBindingImpl extends TravelActivityUniversityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so mapBindings receives null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivBg, 1);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.coordinator, 2);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.appBar, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.banSliding, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewTitleDisplay, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutTab, 6);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewTabSpace, 7);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tabLayout, 8);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.vpUniversity, 9);
    }
    public final android.widget.FrameLayout mboundView0;

    public TravelActivityUniversityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TravelActivityUniversityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The casts follow the parent's
        // alphabetical parameters, so appBar takes slot 3 before ivBg takes slot 1.
        super(bindingComponent, root, 0
            , (com.base.library.widget.NestedAppBarLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.base.library.widget.NestedCoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once its binding slot is filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings reports true until executeBindings
                // resets it to 0.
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
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
