/*
 * Binds one share target cell to a FunctionBean. setData stores the bean and sets dirty bit 0x1,
 * and executeBindings later copies its image resource into the icon and its name into the label.
 * The views carry binding tags rather than ids, so mapBindings finds them by tag and needs no id
 * map.
 */
package com.zalvarex.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.module.unimp.BR;

public class ItemDialogShareBindingImpl extends ItemDialogShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views: the icon and the name carry the tags binding_1 and binding_2
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemDialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the LinearLayout root at 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemDialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is data, 0x2 invalidates everything.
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
        // Only the data variable is accepted. Any other id returns false, telling the caller the
        // variable is not in this layout, and a value that is not a FunctionBean fails the cast.
        if (BR.data == variableId) {
            setData((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable FunctionBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are told first; the views change only when the requested
        // rebind runs.
        notifyPropertyChanged(BR.data);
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
            // Reading and clearing the flags under one lock means a setData arriving mid-bind sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FunctionBean data = mData;
        int dataImage = 0;
        String dataName = null;
        // Mask 0x3 covers both bits: 0x1 after setData and 0x2 after invalidateAll. The all-ones
        // start value also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataImage = data.image;
                dataName = data.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Resource id 0 means no image, so the icon is cleared. For example, null data leaves
            // image 0 and name null, giving an empty icon and empty text.
            if (dataImage != 0) {
                this.mboundView1.setImageResource(dataImage);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
