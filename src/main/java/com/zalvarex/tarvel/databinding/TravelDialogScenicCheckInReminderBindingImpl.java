/*
 * Binds a check-in reminder dialog layout, keeping the root and an inner content layout and
 * passing five id-located views to the superclass. Its one bind step clips the content layout's
 * corners, and it runs on the first pass after construction and after each invalidateAll.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.util.OutlineUtils;
import com.zalvarex.tarvel.R;

public class TravelDialogScenicCheckInReminderBindingImpl extends TravelDialogScenicCheckInReminderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the content layout, which
        // has no id entry and is picked up by mapBindings from its tag.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.btnCheckIn, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
    }

    public  final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;

    public TravelDialogScenicCheckInReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TravelDialogScenicCheckInReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The content layout's tag is cleared once it has been picked up, like the root's.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, then acted on outside it, so a request
        // arriving mid-pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll and the all-ones start value of the field set bit 0x1, so clipping is
        // redone only on those passes; the values 0, 0, 20 and 20 are passed to OutlineUtils as
        // they stand.
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineUtils.clipCorners(this.contentLayout, 0f, 0f, 20f, 20f);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
