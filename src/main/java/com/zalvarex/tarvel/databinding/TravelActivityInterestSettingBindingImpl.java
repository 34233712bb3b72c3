/*
 * Binds the interest-setting layout, whose FrameLayout root has no bound values. Four views found
 * by id are taken out of the inflated tree into the base class fields, and nothing is observed.
 * The dirty flag only carries the usual cycle: invalidateAll sets 0x1, which makes
 * hasPendingBindings true, and executeBindings clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TravelActivityInterestSettingBindingImpl extends TravelActivityInterestSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 4, and the 5 passed to mapBindings is the highest slot plus
        // one, because the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.statusBar, 1);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivBack, 2);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvSkip, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ibtnNext, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelActivityInterestSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelActivityInterestSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts follow the base constructor's order (ibtnNext,
        // ivBack, statusBar, tvSkip), which is why the slots run 4, 2, 1, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores the binding on it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on data, so a pass only clears the flag, after which hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
