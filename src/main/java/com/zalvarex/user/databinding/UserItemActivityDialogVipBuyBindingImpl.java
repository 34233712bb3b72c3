/*
 * Fills one VIP purchase item from a FunctionBean. setVariable under BR.item, or setFunctionBean
 * directly, stores the bean, marks bit 0x1 and requests a rebind. executeBindings then copies the
 * bean's image and name into ivIcon and tvName. Bit 0x2 comes from invalidateAll, and either bit
 * leads to the same full update, as the shared 0x3 mask shows.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

public class UserItemActivityDialogVipBuyBindingImpl extends UserItemActivityDialogVipBuyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only ivBg is looked up by id, into slot 3. ivIcon at slot 1 and tvName at slot 2 are
        // located by tag, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.ivBg, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public UserItemActivityDialogVipBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserItemActivityDialogVipBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes ivBg, ivIcon and tvName in that order, so slots 3, 1 and 2 are
        // passed in that sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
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
        // The bean is bound under BR.item. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.item == variableId) {
            // A value that is not a FunctionBean throws ClassCastException. Null is stored as is,
            // and the next pass binds image 0 and name null.
            setFunctionBean((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunctionBean(@Nullable FunctionBean FunctionBean) {
        this.mFunctionBean = FunctionBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's listeners about the BR.item change, and
        // requestRebind then schedules executeBindings.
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
        FunctionBean functionBean = mFunctionBean;
        int functionBeanImage = 0;
        java.lang.String functionBeanName = null;

        // Example: after setFunctionBean, the pass sees 0x1, and 0x1 & 0x3 is nonzero, so image
        // and name are read. With a null bean they stay 0 and null and are still written to the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (functionBean != null) {
                    // read functionBean.image
                    functionBeanImage = functionBean.image;
                    // read functionBean.name
                    functionBeanName = functionBean.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAttrAdapter.setSrc(this.ivIcon, functionBeanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, functionBeanName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
