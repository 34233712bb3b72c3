/*
 * Binds a home tab's RelativeLayout root, icon and title to one HomeTabData object. Setting the
 * data or invalidating sets dirty bits and requests a rebind. executeBindings then reads the name
 * and icon from the data and passes them to ImageViewAttrAdapter.setSrc and
 * TextViewBindingAdapter.setText. Changes inside a HomeTabData after it is set are not observed,
 * so setTabData must be called again to refresh the views.
 */
package com.zalvarex.xiyoutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabHomeBindingImpl extends TabHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the icon at 1 and the title at 2, matching
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass runs even before any tab data is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the tabData variable
        if (12 == variableId) {
            // The value must be a HomeTabData or null; any other type fails the cast.
            setTabData((com.zalvarex.xiyoutu.bean.HomeTabData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabData(@Nullable com.zalvarex.xiyoutu.bean.HomeTabData TabData) {
        this.mTabData = TabData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits together, so updates that arrive during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.xiyoutu.bean.HomeTabData tabData = mTabData;
        java.lang.String tabDataName = null;
        int tabDataIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With null tab data, the title gets null text and the icon resource id stays 0.
            if (tabData != null) {
                // read tabData.name
                tabDataName = tabData.getName();
                // read tabData.icon
                tabDataIcon = tabData.getIcon();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.icon, tabDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tabDataName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabData
        flag 1 (0x2L): null
    flag mapping end*/
}
