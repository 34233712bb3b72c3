/*
 * Caches the five views of the audio marker layout and gives two of them circular outlines in the
 * first binding pass. Two views are found by id, and the audio icon and background view are found
 * through their tags. There are no variables, so only invalidateAll sets a flag, and the outlines
 * are reapplied only after another invalidateAll.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public class TravelMarkerMuseumShowpeceAudioBindingImpl extends TravelMarkerMuseumShowpeceAudioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 and 4. Slots 1 and 2 hold the icon and the background, which are found
        // through their binding tags.
        sViewsWithIds.put(R.id.flAudio, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
    }
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * The background view is kept only in this class, so it has no matching constructor parameter
     * in the superclass.
     */
    @NonNull
    public final View viewBackground;

    public TravelMarkerMuseumShowpeceAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root, the two tagged views and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelMarkerMuseumShowpeceAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        // The audio icon's tag is cleared once its reference is held.
        this.ivAudioIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 is kept as a plain View, and its tag is cleared the same way.
        this.viewBackground = (View) bindings[2];
        this.viewBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 exists only after invalidateAll. The constructor's call therefore applies both
        // outlines once, and later passes without a new invalidation skip them.
        if ((dirtyFlags & 0x1L) != 0) {
            // The same call with true is made for both views, so they receive matching circular
            // outlines.
            com.base.library.util.OutlineUtils.setCircleOutline(this.ivAudioIcon, true);
            com.base.library.util.OutlineUtils.setCircleOutline(this.viewBackground, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
