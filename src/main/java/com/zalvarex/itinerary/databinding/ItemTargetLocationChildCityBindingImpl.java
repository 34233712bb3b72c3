/*
 * Binds a city item whose image view carries a layout expression: the constructor maps three
 * slots, and the first executeBindings after invalidateAll applies rounded corners to that image.
 * executeBindings reads and clears the dirty bits under the lock, then works on the view outside
 * it, so a later invalidateAll is not lost. No variables or observed fields exist, so only
 * invalidateAll causes the corners to be applied again.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.OutlineUtils;
import com.zalvarex.itinerary.R;

public class ItemTargetLocationChildCityBindingImpl
        extends ItemTargetLocationChildCityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the title has an id entry; the image view in slot 1 is filled by mapBindings from
        // the tag the layout gives it, and the constructor clears that tag.
        sViewsWithIds.put(R.id.tv, 2);
    }
    public long mDirtyFlags;
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemTargetLocationChildCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root in 0, image in 1, title in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTargetLocationChildCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Overwritten with 1 by invalidateAll at the end of the constructor.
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
        // Any variable id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this returns false in every case.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a local copy and resetting the field inside the lock means bits set by a
        // concurrent invalidateAll stay for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the bits are 1, so 1 & 0x1 is 1 and the corners are set with 14; a
        // second pass with no invalidateAll in between sees 0 and skips.
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineUtils.setRoundedCorners(imageView, 14);
        }
    }
}
