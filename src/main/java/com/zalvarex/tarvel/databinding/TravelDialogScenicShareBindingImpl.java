/*
 * Inflates the share sheet and nests the share-image include as a child binding. The ten-slot
 * views array places the include's binding in slot 6 under the FrameLayout in slot 1. One observed
 * field (slot 0) is that child: when it reports a whole change, bit 0 is set. Invalidation,
 * pending checks and the lifecycle owner are passed down to the child, and each pass ends by
 * running the child's own bindings, so one call on this binding keeps both up to date.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_dialog_scenic_share.
 */
public class TravelDialogScenicShareBindingImpl extends TravelDialogScenicShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The include of travel_dialog_scenic_share_image sits inside the view
        // at slot 1 (layoutPoster), and its binding is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"travel_dialog_scenic_share_image"},
            new int[] {6},
            new int[] {R.layout.travel_dialog_scenic_share_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // ivClose, layoutContent and layoutTips are found by id and go to slots 7, 8 and 9.
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.layoutContent, 8);
        sViewsWithIds.put(R.id.layoutTips, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelDialogScenicShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, slots 1 to 5 are tagged views, slot 6 is the include
        // binding and slots 7 to 9 are id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TravelDialogScenicShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes room for observing shareImage as field 0, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.zalvarex.tarvel.databinding.TravelDialogScenicShareImageBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding's schedule.
        setContainedBinding(this.shareImage);
        this.layoutPoster.setTag(null);
        this.rvShare.setTag(null);
        this.tvShareTips.setTag(null);
        this.ivGift.setTag(null);
        this.viewMask.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for the layout itself, and bit 0 is kept for child changes. A
                // full invalidate therefore sets 0x2 and invalidates the child directly.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass rebinds the poster's views too.
        shareImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child also counts. A caller that flushes only when this returns true
        // still refreshes the include.
        if (shareImage.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any lifecycle-aware data it observes follows
        // this sheet's lifecycle.
        shareImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the shareImage child; every other id returns false.
            case 0 :
                return onChangeShareImage((com.zalvarex.tarvel.databinding.TravelDialogScenicShareImageBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeShareImage(com.zalvarex.tarvel.databinding.TravelDialogScenicShareImageBinding ShareImage, int fieldId) {
        // Only BR._all, a change to the whole child, marks bit 0. Any narrower field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bit 1 if a full invalidate is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, so one pass
        // flushes both.
        executeBindingsOn(shareImage);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareImage
        flag 1 (0x2L): null
    flag mapping end*/
}
