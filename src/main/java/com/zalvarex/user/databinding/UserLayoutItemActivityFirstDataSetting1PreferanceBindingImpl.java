/*
 * Shows one PreferencesBean as a name, an icon and a checked state across four views. setChecked
 * and setPreferences each store a value, set dirty bit 0x1 or 0x2 and request a rebind;
 * invalidateAll sets 0x4. executeBindings clears the bits under the lock and refreshes the check
 * state and the bean parts separately, so changing one does not touch the other.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.BR;

public class UserLayoutItemActivityFirstDataSetting1PreferanceBindingImpl extends UserLayoutItemActivityFirstDataSetting1PreferanceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.FrameLayout mboundView0;
    public final android.widget.CheckedTextView mboundView1;
    public final android.widget.CheckedTextView mboundView2;
    public final android.widget.ImageView mboundView3;

    public UserLayoutItemActivityFirstDataSetting1PreferanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 slots, all found by tag: the FrameLayout root, two CheckedTextViews and an
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserLayoutItemActivityFirstDataSetting1PreferanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Force bit 0x4 passes both masks 0x5 and 0x6, so a full pass refreshes the check
                // state, the name and the icon.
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
        if (BR.checked == variableId) {
            // The cast unboxes a Boolean, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setChecked((boolean) variable);
        }
        else if (BR.item == variableId) {
            setPreferences((com.zalvarex.user.bean.PreferencesBean) variable);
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
    /**
     * Bit 0x2 covers both the name and the icon, so they are always refreshed together.
     */
    public void setPreferences(com.zalvarex.user.bean.PreferencesBean Preferences) {
        this.mPreferences = Preferences;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        boolean checked = false;
        java.lang.String preferencesIcon = null;
        java.lang.String preferencesName = null;
        com.zalvarex.user.bean.PreferencesBean preferences = mPreferences;

        // Example: setChecked(true) leaves bits 0x1. Since 0x1 & 0x5 is 1, both checked views
        // become checked; since 0x1 & 0x6 is 0, the name and icon stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {


                // read Checked
                checked = mChecked;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves the name and icon null, and those nulls are still passed to
                // the adapters below.
                if (preferences != null) {
                    // read Preferences.icon
                    preferencesIcon = preferences.icon;
                    // read Preferences.name
                    preferencesName = preferences.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both checked views take the same state; only mboundView1 also receives the name
            // text.
            this.mboundView1.setChecked(checked);
            this.mboundView2.setChecked(checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, preferencesName);
            // The icon is a String handed to ImageViewAttrAdapter.loadImage, unlike the int passed
            // to setSrc for the function item.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.mboundView3, preferencesIcon);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): preferences
        flag mapping end*/
}
