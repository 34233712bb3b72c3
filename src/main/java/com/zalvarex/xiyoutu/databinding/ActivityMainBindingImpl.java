/*
 * Maps the main screen's views into fields once and then keeps only a dirty flag. The constructor
 * has mapBindings fill a three-slot array from the inflated tree, passes slots 1 and 2 to the base
 * class, and requests a rebind. executeBindings answers that rebind by clearing the flag, because
 * nothing is bound from variables.
 */
package com.zalvarex.xiyoutu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_main: a LinearLayout root at slot 0, the tab bar at slot 1 and the
 * fragment container at slot 2. No variables.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each view whose id is listed here into the slot paired with that id, so
        // tabHome lands in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.tabHome, 1);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.viewFragmentLayout, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root now that the root has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against callers on other threads racing the rebind pass.
        synchronized(this) {
                // The field starts as all ones. Setting bit 0 keeps hasPendingBindings true until
                // the next executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class got a local field count of 0, so no observable is watched and no change
        // triggers a rebind.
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
