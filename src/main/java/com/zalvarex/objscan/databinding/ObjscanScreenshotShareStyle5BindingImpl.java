/*
 * Maps the inflated share picture style 5 layout to its view references and keeps the dirty-flag
 * cycle running with nothing to bind. The two-argument constructor lets mapBindings fill six slots
 * from sViewsWithIds. The three-argument constructor passes those slots to the base class and
 * marks the binding dirty. With no variables or observed fields, executeBindings only resets the
 * flags.
 */
package com.zalvarex.objscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalvarex.objscan.R;

public class ObjscanScreenshotShareStyle5BindingImpl extends ObjscanScreenshotShareStyle5Binding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * An initial -1L sets all bits, so hasPendingBindings answers true until executeBindings
     * zeroes the flags.
     */
    public long mDirtyFlags = -1L;

    static {
        // No included layouts exist, so null goes to mapBindings for them.
        sIncludes = null;

        // Slot 0 is the root; slots 1 to 5 are the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMainPhoto, 1);
        sViewsWithIds.put(R.id.tvCategory, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        // For example, R.id.ivAvatar maps to slot 4, which becomes the first view argument,
        // ivAvatar, in the constructor's call to the base class.
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvUsername, 5);
    }

    public ObjscanScreenshotShareStyle5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ObjscanScreenshotShareStyle5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are tracked, hence 0. The base parameters run in a different order from
        // the slots, so each cast reads its own index.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets one dirty bit and asks for a rebind, so an initial executeBindings pass still runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notice ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view gets a value here; resetting the flags is all that returns
            // hasPendingBindings to false.
            mDirtyFlags = 0;
        }
    }
}
