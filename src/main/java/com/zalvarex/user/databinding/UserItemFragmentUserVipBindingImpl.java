/*
 * Shows a FunctionBean as an icon from its image number, a name, and a badge holding the full
 * dotNum. The badge is visible only when dotNum is above zero. setFunction stores the bean, sets
 * bit 0 of mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and writes all views when either low bit is set. The constructor's invalidateAll
 * makes the first pass run before any bean is set.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

import com.zalvarex.module.unimp.BR;

public class UserItemFragmentUserVipBindingImpl extends UserItemFragmentUserVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view here carries a binding expression, so no view is mapped by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public UserItemFragmentUserVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, ivIcon 1, tvName 2, tvBadge 3, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserItemFragmentUserVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on all four views, since each was located through its tag.
        this.rootLayout.setTag(null);
        this.tvBadge.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bit 0; the full-rebind bit still makes the
                // current bean be read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and leaves the bean unchanged.
        if (BR.item == variableId) {
            setFunction((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunction(@Nullable FunctionBean Function) {
        // The bean is stored before the dirty bit is set, so the rebind it requests reads the new
        // bean.
        this.mFunction = Function;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int functionImage = 0;
        int functionDotNumGreaterThan0VISIBLETvBadgeGONE = 0;
        java.lang.String functionDotNum = null;
        java.lang.String functionName = null;
        com.zalvarex.common.bean.FunctionBean function = mFunction;
        int functionDotNum1 = 0;
        boolean functionDotNumGreaterThan0 = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null function leaves image and dotNum at 0 and name at null, so the badge is
            // hidden.
            if (function != null) {
                // read function.image
                functionImage = function.image;
                // read function.dotNum
                functionDotNum1 = function.dotNum;
                // read function.name
                functionName = function.name;
            }


            // read function.dotNum > 0
            functionDotNumGreaterThan0 = (functionDotNum1) > (0);
        // These branch bits stay in the local copy and never reach mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
            if(functionDotNumGreaterThan0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read ("") + (function.dotNum)
                functionDotNum = "" + functionDotNum1;

            // read function.dotNum > 0 ? View.VISIBLE : View.GONE
            functionDotNumGreaterThan0VISIBLETvBadgeGONE = ((functionDotNumGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivIcon, functionImage);
            // No cap is applied: dotNum 150 shows "150", and dotNum 0 shows "0" while the next
            // line hides the badge.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, functionDotNum);
            this.tvBadge.setVisibility(functionDotNumGreaterThan0VISIBLETvBadgeGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, functionName);
        }
    }
    // bit 0: variable changed, bit 1: full rebind; higher bits record branch results during executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
