/*
 * Binds a career string and a checked flag onto one CheckedTextView. Each setter stores its value,
 * ORs its own dirty bit (0x1 for checked, 0x2 for career) and requests a rebind. invalidateAll
 * sets bit 0x4 to force both parts. executeBindings takes and clears the bits under the lock, then
 * updates only the parts whose bits are set.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.BR;

public class UserLayoutItemActivityFirstDataSetting1CareerBindingImpl extends UserLayoutItemActivityFirstDataSetting1CareerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.FrameLayout mboundView0;

    public UserLayoutItemActivityFirstDataSetting1CareerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 2 slots: the FrameLayout root at 0 and the CheckedTextView at 1, both found by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public UserLayoutItemActivityFirstDataSetting1CareerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending setter bits, but 0x4 alone still passes both
                // masks below, so no part is skipped.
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
        // BR.checked carries the state and BR.item carries the career string. Any other id
        // returns false.
        if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setCareer((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setCareer(java.lang.String Career) {
        this.mCareer = Career;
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
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedGet = false;
        java.lang.Boolean checked = mChecked;
        java.lang.String career = mCareer;

        // 0x5 means checked or force. Example: after only setCareer the bits are 0x2, so 0x2 & 0x5
        // is 0 and the check state is left alone, while 0x2 & 0x6 is 2 and the text updates.
        if ((dirtyFlags & 0x5L) != 0) {
                if (checked != null) {
                    // unbox checked, null stays false
                    checkedGet = checked.booleanValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkedView.setChecked(checkedGet);
        }
        // A null career is passed unchanged to the text adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedView, career);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): career
        flag mapping end*/
}
