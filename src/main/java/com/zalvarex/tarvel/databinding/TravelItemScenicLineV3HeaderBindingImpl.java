/*
 * Shows a header title. setTitle stores the string, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings copies the stored title into tvTitle whenever bit 0x1 or the refresh bit 0x2 is
 * set. The constructor's invalidateAll sets 0x2, so the first pass writes the title even if it is
 * still null.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.module.unimp.BR;

public class TravelItemScenicLineV3HeaderBindingImpl extends TravelItemScenicLineV3HeaderBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTitle;

    public TravelItemScenicLineV3HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and tvTitle at 1. Nothing is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TravelItemScenicLineV3HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                    View root,
                                                    Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * The title is registered under BR.model, so setVariable(BR.model, x) needs a String. Any
     * other type throws ClassCastException.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared together under the lock, so a concurrent setTitle is
        // picked up either now or on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0x3 is the title bit 0x1 plus the refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.model is accepted; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
