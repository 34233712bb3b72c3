/*
 * Binds a dialog whose root is a LinearLayout holding two ImageViews, with no variables or
 * expressions to evaluate. The two-argument constructor has the data binding library scan the
 * inflated tree into an array indexed by viewIdMap. The three-argument constructor then casts
 * those entries and passes the image views to the superclass. The only state is mDirtyFlags:
 * invalidateAll sets bit 0 and requests a rebind, and executeBindings merely clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogAudioStyleVipBindingImpl extends TravelDialogAudioStyleVipBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slot 0 of the bindings array holds the root, so mapped ids are numbered from 1.
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.ivDialog, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public TravelDialogAudioStyleVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public TravelDialogAudioStyleVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
