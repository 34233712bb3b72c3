/*
 * Connects the floating view's inflated tree to the base fields and keeps one dirty flag; no
 * expressions are bound. The magnet root is a base field taken from slot 0, while the frame and
 * image come from slots 1 and 2.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelFloatingGptViewBindingImpl extends TravelFloatingGptViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewControl, 1);
        sViewsWithIds.put(R.id.ivGif, 2);
    }

    public TravelFloatingGptViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelFloatingGptViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.library.widget.floating.FloatingMagnetView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the root's binding tag; setRootTag then stores this binding on root so it can be
        // looked up from the view.
        this.rootMagnetView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first pass.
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
        // A pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
