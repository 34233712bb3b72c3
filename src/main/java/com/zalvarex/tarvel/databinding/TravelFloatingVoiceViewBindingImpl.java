/*
 * Inflates the floating audio window into a nine-slot views array. ivPlayState and progressView
 * come from slots 1 and 2 by binding tag, and the remaining six views come from slots 3 to 8 by
 * id, in the order the base constructor expects. A single dirty bit marks the window stale, and
 * because there are no variables a pass only clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

/**
 * Binds travel_floating_voice_view.
 */
public class TravelFloatingVoiceViewBindingImpl extends TravelFloatingVoiceViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six id-only views: layoutContent, ivClose, ivCover, layoutControl, tvName and layoutRoot
        // take slots 3 to 8.
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.layoutControl, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.layoutRoot, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelFloatingVoiceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slots 1 to 2 are tagged views and slots 3 to 8 are found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TravelFloatingVoiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutContent comes from slot 3, ivPlayState 1, ivClose 4, ivCover 5, layoutControl 6,
        // progressView 2, tvName 7 and layoutRoot 8.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.base.library.widget.TintImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.base.library.widget.CircleProgressBar) bindings[2]
            , (com.base.library.widget.TintTexView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Only the two tag-found views have their lookup tags cleared, freeing their tags for
        // other use.
        this.ivPlayState.setTag(null);
        this.progressView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding for later lookup.
        setRootTag(root);
        // Sets the only flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole window.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables declared, every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so no concurrent invalidate is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
