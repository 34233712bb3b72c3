/*
 * Puts the type string of a PreferencesTypeBean into one TextView. setPreferenceType stores the
 * bean, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2, so the constructor's
 * first pass runs even without a bean. executeBindings copies and clears the bits under the lock,
 * then writes the text when either bit is set.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.BR;

public class UserLayoutItemActivityFirstDataSetting1PreferanceTextBindingImpl extends UserLayoutItemActivityFirstDataSetting1PreferanceTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public UserLayoutItemActivityFirstDataSetting1PreferanceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 2 slots, both found by tag: the FrameLayout root at 0 and the TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public UserLayoutItemActivityFirstDataSetting1PreferanceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value, which field initialisation sets
                // just before the constructor body calls this.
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
        // BR.item is shared with the other item bindings, but here it must be a
        // PreferencesTypeBean, or the cast throws ClassCastException.
        if (BR.item == variableId) {
            setPreferenceType((com.zalvarex.user.bean.PreferencesTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreferenceType(com.zalvarex.user.bean.PreferencesTypeBean PreferenceType) {
        this.mPreferenceType = PreferenceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under BR.item, the same id that setVariable routes to this setter.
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
            // Zeroing inside the lock means a setPreferenceType call during this pass sets a new
            // bit and triggers a new rebind, rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String preferenceTypeType = null;
        com.zalvarex.user.bean.PreferencesTypeBean preferenceType = mPreferenceType;

        // 0x3 joins the bean bit and the force bit. Example: a fresh binding holds 0x2, so with no
        // bean set the type stays null and null is written to the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (preferenceType != null) {
                    // read PreferenceType.type
                    preferenceTypeType = preferenceType.type;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, preferenceTypeType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preferenceType
        flag mapping end*/
}
