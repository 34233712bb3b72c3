/*
 * Builds the guide page's bindings from its inflated layout. mapBindings fills a four-slot array:
 * the root goes in slot 0, and each id listed in sViewsWithIds puts its view in the paired slot.
 * The three id-mapped views go to the base class's final fields. After that, the only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it.
 */
package com.zalvarex.xiyoutu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_navigation_page: a FrameLayout root at slot 0 and the views found by id
 * at slots 1 to 3. No variables.
 */
public class ActivityNavigationPageBindingImpl extends ActivityNavigationPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the bindings indexes cast in the second constructor, or
        // a cast fails.
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.btnNext, 1);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.rvPageNum, 2);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.vpImage, 3);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityNavigationPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus btnNext, rvPageNum and vpImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityNavigationPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag once the root is mapped.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so a flag set on one thread is seen by the pass that clears it.
        synchronized(this) {
                // This replaces the all-ones start value, so a rebind is pending straight after
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and only bit 0 is ever set here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to store, yet every id is accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on an expression, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
