/*
 * Binds a bottom tips dialog whose root is a FrameLayout, with no variables or expressions. The
 * two-argument constructor scans the inflated tree into a six-slot array using viewIdMap. The
 * three-argument constructor casts each slot to its view type, passes five of them to the
 * superclass and keeps slot 0 as rootLayout. invalidateAll and executeBindings only set and clear
 * bit 0 of mDirtyFlags.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelDialogBottomTipsBindingImpl extends TravelDialogBottomTipsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Each id's number is its slot in the bindings array; slot 0 is kept for the root.
        viewIdMap.put(R.id.layoutData, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.scrollView, 4);
        viewIdMap.put(R.id.tvTips, 5);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public TravelDialogBottomTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root slot plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public TravelDialogBottomTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ivClose sits in slot 3
        // but goes first as closeButton, and tvTitle from slot 2 goes last as titleText.
        super(bindingComponent, root, 0
            , (com.base.library.widget.TintImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
