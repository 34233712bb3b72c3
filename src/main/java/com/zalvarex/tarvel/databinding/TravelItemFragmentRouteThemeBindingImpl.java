/*
 * Binds a route theme chip. A boolean checked state picks the root background, the icon tint and
 * the text's checked state, while a FunctionBean supplies the icon resource and name. setChecked
 * sets bit 0x1, setFunctionBean sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings tests
 * 0x5 for the checked visuals and 0x6 for the bean content, so each setter refreshes only its own
 * views and a full rebind refreshes both.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.base.library.R;
import com.base.library.util.ImageViewAttrAdapter;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentRouteThemeBindingImpl extends TravelItemFragmentRouteThemeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout llRoot;
    public final com.base.library.widget.TintImageView ivIcon;
    public final android.widget.CheckedTextView tvName;

    public TravelItemFragmentRouteThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three tagged slots and no id map: 0 is the root, 1 the tinted icon and 2 the checked
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentRouteThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivIcon = (com.base.library.widget.TintImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (android.widget.CheckedTextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // The cast unboxes the checked value, so passing null for it throws NullPointerException;
        // a null bean under BR.model is accepted.
        if (BR.checked == variableId) {
            setChecked((boolean) variable);
        }
        else if (BR.model == variableId) {
            setFunctionBean((com.zalvarex.common.bean.FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setFunctionBean(com.zalvarex.common.bean.FunctionBean FunctionBean) {
        this.mFunctionBean = FunctionBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The bean is reported under BR.model, the same id setVariable uses to route to this
        // setter.
        notifyPropertyChanged(BR.model);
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
        boolean Checked = this.mChecked;
        com.zalvarex.common.bean.FunctionBean functionBean = this.mFunctionBean;
        java.lang.String functionBeanName = null;
        int ivIconAndroidColorCheckedBlack = 0;
        int functionBeanImage = 0;
        android.graphics.drawable.Drawable ivIconAndroidViewViewGetContextGetDrawableCheckedViewBackgroundTheme50h3DrawableBlack = null;

        // Example: setChecked(true) leaves 0x1, which passes this test but not the 0x6 one. The
        // result is a white tint and the accent rounded background, while the icon and name keep
        // their last values.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (Checked) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

            // read (Checked) ? (@color/white) : (@color/black)
            ivIconAndroidColorCheckedBlack = getColorFromResource(ivIcon, (Checked) ? (R.color.white) : (R.color.black));

                // The drawable is resolved through the root's context with AppCompatResources;
                // false selects shape_rect_black_r50_h.
                android.content.Context ivIconAndroidViewViewGetContext = this.llRoot.getContext();
                // read (Checked) ? (accent background) : (black background)
                ivIconAndroidViewViewGetContextGetDrawableCheckedViewBackgroundTheme50h3DrawableBlack = AppCompatResources.getDrawable(ivIconAndroidViewViewGetContext, (Checked) ? (R.drawable.shape_rect_color_accent_r50) : (R.drawable.shape_rect_black_r50_h));
        }

        // Computed once and reused for both the read and the write, so the two steps use the same
        // test.
        long functionBeanMask = (dirtyFlags) & (0x6L);
        if (functionBeanMask != 0) {
            // A null bean leaves image 0 and a null name, which are then passed to setSrc and
            // setText unchanged.
            if (functionBean != null) {
                // read functionBean.image
                functionBeanImage = functionBean.image;
                // read functionBean.name
                functionBeanName = functionBean.name;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three writes use the same Checked value, so background, tint and text state
            // always change together.
            ViewBindingAdapter.setBackground(this.llRoot, ivIconAndroidViewViewGetContextGetDrawableCheckedViewBackgroundTheme50h3DrawableBlack);
            this.ivIcon.setTintColor(ivIconAndroidColorCheckedBlack);
            this.tvName.setChecked(Checked);
        }
        if (functionBeanMask != 0) {
            ImageViewAttrAdapter.setSrc(this.ivIcon, functionBeanImage);
            TextViewBindingAdapter.setText(this.tvName, functionBeanName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): functionBean
        flag 2 (0x4L): null
    flag mapping end*/
}
