/*
 * Builds the binding for one upload slot. mapBindings walks the root RelativeLayout into a
 * four-slot array. Slots 1 to 3 hold the delete icon, thumbnail and play mark, all ImageViews
 * handed up in that order, and slot 0 is kept as rootLayout. Without variables, binding is only
 * flag bookkeeping: invalidateAll sets 0x1 and requests a rebind, and executeBindings resets it to
 * 0.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;

public class ItemUploadFileBindingImpl extends ItemUploadFileBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 3; slot 0 is the root, hence 4 in mapBindings.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.ivVideoPlay, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public ItemUploadFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemUploadFileBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // All three slots are ImageViews, so swapping ids in the map would not fail a cast.
        // Instead it would silently attach the delete, thumbnail and play-mark fields to the wrong
        // views.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingComponents[1]
            , (android.widget.ImageView) bindingComponents[2]
            , (android.widget.ImageView) bindingComponents[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
        // mapBindings needed the root's tag to find the root. setRootTag then stores this binding
        // on the root view for lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues one rebind; executeBindings only clears the flag, as there are no variables.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
