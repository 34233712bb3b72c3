/*
 * Binds the title bar layout, which has no includes and no expressions. The ten id-bearing views
 * are mapped to slots 1 to 10 with the root at 0, and the constructor unpacks them. The dirty-flag
 * long only tracks a full-invalidate bit, and executeBindings just clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelFragmentTourGuideTitleBarBindingImpl extends TravelFragmentTourGuideTitleBarBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // No included layouts, so mapBindings only resolves views by id.
        includedLayouts = null;
        // Slot numbers here are what the constructor casts, for example etSearch at slot 10.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivTitleBg, 1);
        viewIds.put(R.id.statusBar, 2);
        viewIds.put(R.id.ivWeather, 3);
        viewIds.put(R.id.tvWeather, 4);
        viewIds.put(R.id.tvAltitude, 5);
        viewIds.put(R.id.tvMap, 6);
        viewIds.put(R.id.viewSearch, 7);
        viewIds.put(R.id.viewCity, 8);
        viewIds.put(R.id.ivClose, 9);
        viewIds.put(R.id.etSearch, 10);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public TravelFragmentTourGuideTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 slots: the root plus ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }
    public TravelFragmentTourGuideTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, because this layout observes nothing, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.base.library.widget.TintTexView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x2 (flag 1), the full-invalidate bit.
                mDirtyFlags = 0x2L;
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
        // No nested bindings, so only the own flags decide the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model is stored for the viewModel id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.travel.viewModel.TourGuideFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvarex.travel.viewModel.TourGuideFragmentVM ViewModel) {
        // Assignment only, with no dirty bit set and no rebind requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields the switch has no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since no view reads a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
