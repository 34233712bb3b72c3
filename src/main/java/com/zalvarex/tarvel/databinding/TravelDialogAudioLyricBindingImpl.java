/*
 * Binds an audio lyric dialog layout whose only bound work is clipping the corners of the image
 * card. mapBindings fills 21 slots: the FrameLayout root at 0, a ConstraintLayout at 1, and the
 * id-mapped views at 2 to 20. The constructor casts these slots in superclass order, clears the
 * tags on cardImage and the root, and schedules the first pass through invalidateAll.
 * executeBindings applies the clip whenever bit 0x1 is set, and only invalidateAll sets that bit.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

public class TravelDialogAudioLyricBindingImpl extends TravelDialogAudioLyricBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids fill slots 2 to 20; slot 1 is left for the ConstraintLayout, which is not
     * listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewBackground, 2);
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.layoutAudioControl, 6);
        sViewsWithIds.put(R.id.ivImage, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.tvAudioSpeed, 9);
        sViewsWithIds.put(R.id.viewProgress, 10);
        sViewsWithIds.put(R.id.tvAudioPlayedTime, 11);
        sViewsWithIds.put(R.id.tvAudioTotalTime, 12);
        sViewsWithIds.put(R.id.sbTime, 13);
        sViewsWithIds.put(R.id.viewContent, 14);
        sViewsWithIds.put(R.id.cardImage, 15);
        sViewsWithIds.put(R.id.vpImage, 16);
        sViewsWithIds.put(R.id.viewLyricContainer, 17);
        sViewsWithIds.put(R.id.lrcView, 18);
        sViewsWithIds.put(R.id.viewLyric, 19);
        sViewsWithIds.put(R.id.tvLyric, 20);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public TravelDialogAudioLyricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root, the view at slot 1, and the 19 ids from the static block (1 + 1 + 19
        // = 21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public TravelDialogAudioLyricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view at that slot, for example KrcView at 18 for lrcView and
        // FunctionViewPage at 16 for vpImage. The argument order must match the superclass
        // constructor, or the fields are swapped or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.base.library.widget.TintImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.base.library.widget.lrc.KrcView) bindings[18]
            , (com.base.library.widget.AnimSeekBar) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zalvarex.common.widget.FunctionViewPage) bindings[16]
            );
        // cardImage's tag is cleared because executeBindings writes to this view.
        this.cardImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it drives the single corner clip in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the flags under the lock, so a new invalidation during the pass schedules
     * another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after construction and after each invalidateAll. clipCorners gets
        // 20.0 for its first two values and 0.0 for its last two. Because the flags are cleared,
        // the clip is applied once per invalidation, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.base.library.util.OutlineUtils.clipCorners(this.cardImage, 20.0F, 20.0F, 0.0F, 0.0F);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
