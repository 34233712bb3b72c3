/*
 * Binds a preference option. setData and setChecked, or setVariable with the matching BR id, store
 * a value, set a dirty bit, notify observers and request a rebind. executeBindings later takes the
 * bits under the lock and, if any is set, copies the text and checked state into the
 * CheckedTextView. The bits are 0x1 for data, 0x2 for checked and 0x4 for invalidate all.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * One travel preference option; data is its text and checked its state.
 */
public class ItemItinearayOptionBindingImpl extends ItemItinearayOptionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItem, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemItinearayOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemItinearayOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call leaves 0x4 set, so the first executeBindings passes the 0x7
            // test and binds whatever values exist, even if neither setter was called.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((java.lang.String) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken; a value of
            // the wrong type for a known id throws ClassCastException at the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(java.lang.String data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps bits already pending: setData followed by setChecked gives 0x1 | 0x2 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setChecked(java.lang.Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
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
        java.lang.String data = mData;
        java.lang.Boolean checked = mChecked;
        // Any pending bit rebinds both the text and the state; for example, flags of 0x2 from
        // setChecked alone still rewrite the text from mData.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null text leaves whatever the view already shows.
            if (data != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, data);
            }
            // safeUnbox turns a null Boolean into false, so an unset mChecked shows as unchecked
            // and unselected.
            boolean checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            this.checkBox.setChecked(checkedValue);
            this.checkBox.setSelected(checkedValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): checked
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
