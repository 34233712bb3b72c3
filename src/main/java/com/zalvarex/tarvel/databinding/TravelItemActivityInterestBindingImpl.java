/*
 * Binds the `image` of a `FunctionBean` to the `ivIcon` view of a layout rooted in a
 * `FrameLayout`. `setVariable` or `setFunctionBean` stores the bean, sets dirty bit 0x1 and
 * requests a rebind. `invalidateAll` resets the flags to 0x2. `executeBindings` later takes and
 * clears the flags under the object lock, then pushes the image id to `ivIcon` when either bit is
 * set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityInterestBindingImpl extends TravelItemActivityInterestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // `cbtChecked` has no binding expression, so it is found only by id, into slot 2. Slot 0
        // is the root and slot 1 is `ivIcon`.
        sViewsWithIds.put(R.id.cbtChecked, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelItemActivityInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills a 3-slot array with the views that the other constructor casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The binding tags of the bound views are cleared once they are located.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits become just 0x2, which the 0x3
                // mask in `executeBindings` treats like a bean change.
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
        // Any id other than BR.item returns false, so the caller can tell that this layout has no
        // such variable.
        if (BR.item == variableId) {
            setFunctionBean((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionBean(@Nullable com.zalvarex.common.bean.FunctionBean FunctionBean) {
        this.functionBean = FunctionBean;
        synchronized(this) {
            // The OR keeps a pending 0x2, so both causes survive until the next bind.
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
            // Taking and clearing the flags under one lock means a setter that runs during the
            // bind leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.common.bean.FunctionBean functionBean = this.functionBean;
        // With a null bean this stays 0, and `setSrc` is then called with 0.
        int functionBeanImage = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (functionBean != null) {
                    // read functionBean.image
                    functionBeanImage = functionBean.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.setSrc(this.ivIcon, functionBeanImage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
