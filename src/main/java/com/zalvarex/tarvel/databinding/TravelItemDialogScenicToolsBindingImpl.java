/*
 * Binds a FunctionBean to a tool entry, sending its image id to ivIcon and its name to tvName.
 * setFunction records dirty bit 0x2 and requests a rebind. executeBindings snapshots and clears
 * the bits and updates both views when 0x2 or the full-refresh bit 0x4 is set. The Boolean setter
 * only stores its value, so it never changes what the views show.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogScenicToolsBindingImpl extends TravelItemDialogScenicToolsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = -1L;

    public TravelItemDialogScenicToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogScenicToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit that makes the next executeBindings load icon and
                // name even before any bean is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each setter answers to two ids, selected or checked and model or bean; a value of the
        // wrong type fails the cast, and unknown ids return false.
        if (BR.selected == variableId || BR.checked == variableId) {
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

    public void setFunction(@Nullable FunctionBean Function) {
        this.functionBean = Function;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean Selected) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads selected.
        this.selected = Selected;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent setFunction from being lost,
        // because its bit schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.FunctionBean function = functionBean;

        int functionImage = 0;
        java.lang.String functionName = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Without a bean the icon receives resource id 0 and the name null text.
                if (function != null) {
                    // read function.image
                    functionImage = function.image;
                    // read function.name
                    functionName = function.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivIcon, functionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, functionName);
        }
    }
}
