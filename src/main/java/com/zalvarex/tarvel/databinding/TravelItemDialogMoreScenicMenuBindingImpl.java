/*
 * Shows a FunctionBean's image in the icon and its name in the title. setFunction stores the bean,
 * sets bit 0x2 and schedules a pass. executeBindings snapshots and clears the flags, then reads
 * both bean fields when bit 0x2 or the invalidate bit 0x4 is present.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.common.bean.FunctionBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogMoreScenicMenuBindingImpl extends TravelItemDialogMoreScenicMenuBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout root;

    public TravelItemDialogMoreScenicMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root in slot 0, the icon in slot 1 and the title in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogMoreScenicMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // sViewsWithIds is null, so these views are located by tag rather than by id, and each tag
        // is cleared once the view is mapped.
        this.icon.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x6, so an invalidation reloads the icon and the title.
                mDirtyFlags = 0x4L;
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
        // Both BR.model and BR.bean route to setFunction, and each casts to FunctionBean without a
        // check; any other id returns false.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.model == variableId || BR.bean == variableId) {
            setFunction((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registered under BR.model. It sets flag 0x2 so the icon and title rebind.
     */
    public void setFunction(FunctionBean Function) {
        this.mFunction = Function;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setFunction call during the pass
        // leaves a bit that schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null, so the icon gets resource 0 and the title
        // gets null.
        int functionImage = 0;
        java.lang.String functionName = null;
        FunctionBean function = mFunction;

        // For example, after setFunction the flags are 0x2, and 0x2 & 0x6 = 0x2, so both fields
        // are read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (function != null) {
                    // read function.image
                    functionImage = function.image;
                    // read function.name
                    functionName = function.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.icon, functionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, functionName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
