/*
 * Binds the background music item layout, which has no includes, variables or expressions. Four
 * views map to slots 1 to 4 with the root at 0, and the dirty flags only track a full
 * invalidation, which executeBindings clears.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

public class TravelItemActivityAudioStyleBgmusicBindingImpl extends TravelItemActivityAudioStyleBgmusicBinding  {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Without includes, mapBindings resolves views by id alone.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cbBgMusic, 1);
        viewIds.put(R.id.tvVolumeText, 2);
        viewIds.put(R.id.ivVolumeIcon, 3);
        viewIds.put(R.id.sbVolume, 4);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public TravelItemActivityAudioStyleBgmusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    public TravelItemActivityAudioStyleBgmusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each index must match the slot table, for example the seek bar at slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 (flag 0) is the only flag, the full-invalidate bit.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the binding does, since no view reads a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
