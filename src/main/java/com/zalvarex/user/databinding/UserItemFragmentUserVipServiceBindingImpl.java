/*
 * Keeps an image view and a text view in step with a FunctionBean. setFunction or setVariable
 * stores the bean, marks a dirty bit and requests a rebind. executeBindings later copies and
 * clears the bits under the object lock, then pushes the bean's image and name into the views.
 * invalidateAll sets a separate bit, so the first pass and any forced pass redraw even when no
 * bean was ever set.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.BR;

public class UserItemFragmentUserVipServiceBindingImpl extends UserItemFragmentUserVipServiceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.LinearLayout mboundView0;

    public UserItemFragmentUserVipServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 3 views by their layout tags into slots 0 to 2, since neither the
        // include table nor the id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserItemFragmentUserVipServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value and any pending bean
                // bit give way to the single force bit 0x2, which still passes the 0x3 mask below.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of any other type throws ClassCastException here; ids other than BR.item are
            // refused with false.
            setFunction((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunction(com.zalvarex.common.bean.FunctionBean Function) {
        this.mFunction = Function;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int functionImage = 0;
        com.zalvarex.common.bean.FunctionBean function = mFunction;
        java.lang.String functionName = null;

        // 0x3 covers both the bean bit and the force bit. With a null bean, both values keep their
        // defaults, so the image adapter gets 0 and the text gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (function != null) {
                    // read function.image
                    functionImage = function.image;
                    // read function.name
                    functionName = function.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.base.library.util.ImageViewAttrAdapter.setSrc(this.image, functionImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, functionName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): function
        flag 1 (0x2L): null
        flag mapping end*/
}
