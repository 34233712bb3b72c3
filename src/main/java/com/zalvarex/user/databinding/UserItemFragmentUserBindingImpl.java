/*
 * Shows a FunctionBean as an icon from its image number, a name, and a badge with dotNum capped as
 * "99+". The badge is visible only when dotNum is above zero. setFunction stores the bean, sets
 * bit 0 of mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, picks the badge text and visibility, and writes all views when either low bit is
 * set. The constructor's invalidateAll makes the first pass run before any bean is set.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

import com.zalvarex.module.unimp.BR;

public class UserItemFragmentUserBindingImpl extends UserItemFragmentUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view in this layout has a binding expression, so none needs finding by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public UserItemFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, ivIcon 1, tvName 2, tvBadge 3, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserItemFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on all four views, since each one was found through its tag.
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
        java.lang.String functionDotNum99DotNumnull = null;
        java.lang.String functionName = null;
        com.zalvarex.common.bean.FunctionBean function = mFunction;
        int functionDotNum1 = 0;
        java.lang.String functionDotNum = null;
        boolean functionDotNumMore99 = false;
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


            // read function.dotNum > 99
            functionDotNumMore99 = (functionDotNum1) > (99);
            // read function.dotNum > 0
            functionDotNumGreaterThan0 = (functionDotNum1) > (0);
        // Bit 0x20 or 0x10 records whether dotNum is above zero; only the local copy is changed.
        if((dirtyFlags & 0x3L) != 0) {
            if(functionDotNumGreaterThan0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Bit 0x4 is set when dotNum is 99 or less, and the block just below reads it to decide
        // whether to build the plain count string.
        if((dirtyFlags & 0x3L) != 0) {
            if(functionDotNumMore99) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // read function.dotNum > 0 ? View.VISIBLE : View.GONE
            functionDotNumGreaterThan0VISIBLETvBadgeGONE = ((functionDotNumGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the plain count text is only needed when the count is not above 99
        if ((dirtyFlags & 0x4L) != 0) {
                // read ("") + (function.dotNum)
                functionDotNum = "" + functionDotNum1;
        }
        // dotNum 150 gives "99+", while functionDotNum stays null and is unused; dotNum 7 gives
        // "7"; dotNum 0 gives "0" but the badge is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read function.dotNum > 99 ? "99+" : ("") + (function.dotNum)
            functionDotNum99DotNumnull = ((functionDotNumMore99) ? ("99+") : (functionDotNum));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The int image goes straight to ImageViewAttrAdapter.setSrc, with 0 when the bean is
            // null.
            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivIcon, functionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, functionDotNum99DotNumnull);
            this.tvBadge.setVisibility(functionDotNumGreaterThan0VISIBLETvBadgeGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, functionName);
        }
    }
    // bit 0: variable changed, bit 1: full rebind; higher bits record branch results during executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
