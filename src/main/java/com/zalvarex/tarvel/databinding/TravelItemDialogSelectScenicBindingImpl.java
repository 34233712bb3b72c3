/*
 * Binds one selectable scenic-spot row: a CheckedTextView whose checked state comes from a Boolean
 * and whose text is the show name of a ScenicDetailsBean. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and touches only the view properties whose bits were set. invalidateAll sets a
 * separate bit that both masks in executeBindings include, so the first pass after construction
 * writes both properties.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogSelectScenicBindingImpl extends TravelItemDialogSelectScenicBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;

    public TravelItemDialogSelectScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the
        // CheckedTextView. With no id map, only views tagged in the layout are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogSelectScenicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.ctvSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x4 and a first full bind is scheduled.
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
        // Any id other than these two returns false and leaves state unchanged; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.isCheck == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.scenic == variableId) {
            setScenicDetails((com.zalvarex.travel.bean.ScenicDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(java.lang.Boolean Checked) {
        this.selected = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setScenicDetails(com.zalvarex.travel.bean.ScenicDetailsBean ScenicDetails) {
        this.scenicDetails = ScenicDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scenicDetails);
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
        java.lang.Boolean Checked = selected;
        com.zalvarex.travel.bean.ScenicDetailsBean scenicDetails = this.scenicDetails;
        boolean CheckedJavaLangBooleanFalse = false;
        java.lang.String scenicDetailsShowName = null;
        // Mask 0x5 is the checked bit plus the full-rebind bit. For example, setChecked alone
        // leaves 0x1, which passes this test but not the 0x6 one, so the text is left as it was. A
        // null Boolean unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read safeUnbox(Checked)
            CheckedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(Checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (scenicDetails != null) {
                    // read scenicDetails.showName
                    scenicDetailsShowName = scenicDetails.getShowName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ctvSelect.setChecked(CheckedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSelect, scenicDetailsShowName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Checked
        flag 1 (0x2L): scenicDetails
        flag 2 (0x4L): null
    flag mapping end*/
}
