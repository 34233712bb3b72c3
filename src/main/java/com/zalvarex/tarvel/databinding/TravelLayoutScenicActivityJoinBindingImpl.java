/*
 * Builds the binding for the scenic activity join layout from a fourteen-slot array filled by
 * mapBindings. Slot 0 is the root, slots 1 to 12 are views carrying binding tags, and the tab
 * strip is the one view found by id, in slot 13. The constructor passes the slots in the base
 * class's parameter order, which places slot 13 ninth, then clears the twelve tags and the root's
 * and schedules a first rebind. With no variables declared, setVariable rejects every id and
 * executeBindings only resets the dirty flags.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

/**
 * Binds the layout of TravelLayoutScenicActivityJoinBinding.
 */
public class TravelLayoutScenicActivityJoinBindingImpl extends TravelLayoutScenicActivityJoinBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab strip gets slot 13, past the twelve tagged views, so the array size passed to
        // mapBindings is 14.
        sViewsWithIds.put(R.id.tabLayout, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelLayoutScenicActivityJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TravelLayoutScenicActivityJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the found view's class, including the TintImageView in slot 2 and the
        // PileLayout in slot 7; a layout whose view type differs makes construction fail with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.base.library.widget.TintImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zalvarex.travel.widget.PileLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag of each of the twelve tagged views; the tab strip, found by id, is not
        // included.
        this.titleText.setTag(null);
        this.backIcon.setTag(null);
        this.joinImage.setTag(null);
        this.joinImageLayout.setTag(null);
        this.joinInfoLayout.setTag(null);
        this.pileLayoutContainer.setTag(null);
        this.pileLayout.setTag(null);
        this.tabContainer.setTag(null);
        this.joinCountText.setTag(null);
        this.joinTitleText.setTag(null);
        this.joinDescribeText.setTag(null);
        this.joinActionText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it marks the whole layout for one rebind
                // pass.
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
