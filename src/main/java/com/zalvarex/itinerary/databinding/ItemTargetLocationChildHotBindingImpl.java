/*
 * Binds a hot item with the same shape as the city item: three slots, with the image view found
 * through its layout tag and given rounded corners during the first binding pass. The dirty bit is
 * set by invalidateAll, copied and cleared under the lock in executeBindings, and the view call
 * runs outside the lock; nothing else sets the bit.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.OutlineUtils;
import com.zalvarex.itinerary.R;

public class ItemTargetLocationChildHotBindingImpl
        extends ItemTargetLocationChildHotBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 has no id entry; mapBindings takes the image view from its layout tag, and the
        // constructor then clears that tag.
        sViewsWithIds.put(R.id.tv, 2);
    }
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemTargetLocationChildHotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Root, image and title give three slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTargetLocationChildHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Replaced with 1 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id; no value is kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every call returns false, since no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied inside the lock so the view work below runs without holding it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is used; with the bits at 1 the corners are set with 14, and with 0 nothing
        // happens.
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineUtils.setRoundedCorners(imageView, 14);
        }
    }
}
