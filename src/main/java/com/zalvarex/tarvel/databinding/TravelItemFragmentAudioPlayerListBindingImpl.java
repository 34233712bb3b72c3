/*
 * Binds an audio list item. Of all its views, only the background image depends on data, with its
 * visibility following the item's isAllowPlayer flag. setAudioItem stores the item, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock and writes the visibility when either is set. The other views are located and
 * exposed through the base class fields but receive no bound values here.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentAudioPlayerListBindingImpl extends TravelItemFragmentAudioPlayerListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Some ids differ from the field names they feed: ivPlayer fills lottiePlayer (slot 6),
     * tvAudioPlayedTime fills tvPlayedTime (slot 8) and tvAudioTotalTime fills tvTotalTime (slot
     * 9).
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAudioData, 2);
        sViewsWithIds.put(R.id.layoutAudioName, 3);
        sViewsWithIds.put(R.id.ivClockIn, 4);
        sViewsWithIds.put(R.id.tvAudioName, 5);
        sViewsWithIds.put(R.id.ivPlayer, 6);
        sViewsWithIds.put(R.id.viewProgress, 7);
        sViewsWithIds.put(R.id.tvAudioPlayedTime, 8);
        sViewsWithIds.put(R.id.tvAudioTotalTime, 9);
        sViewsWithIds.put(R.id.sbTime, 10);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public TravelItemFragmentAudioPlayerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 1 the tagged background image, and 2 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentAudioPlayerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.ivBackground.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 and schedules the first bind, which
        // runs even if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.audioItem == variableId) {
            // A value of another type throws ClassCastException here; a null item is accepted and
            // stored.
            setAudioItem((com.zalvarex.travel.audio.AudioItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioItem(com.zalvarex.travel.audio.AudioItem AudioItem) {
        this.mAudioItem = AudioItem;
        synchronized(this) {
            // Setting the item again, even to the same object, still marks it dirty and schedules
            // another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioItem);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields are tracked, matching the local field count of 0 passed
     * to the superclass.
     */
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
        boolean audioItemIsAllowPlayer = false;
        com.zalvarex.travel.audio.AudioItem audioItem = this.mAudioItem;
        int ivBackgroundAndroidVisibilityGone = 0;

        // With a null item isAllowPlayer stays false, so the background ends up VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (audioItem != null) {
                    // read audioItem.isAllowPlayer
                    audioItemIsAllowPlayer = audioItem.isAllowPlayer;
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(audioItemIsAllowPlayer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                        // The mapping is inverted. When playback is allowed the background is GONE;
                        // otherwise it is VISIBLE.
                        ivBackgroundAndroidVisibilityGone = audioItemIsAllowPlayer ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBackground.setVisibility(ivBackgroundAndroidVisibilityGone);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioItem
        flag 1 (0x2L): null
    flag mapping end*/
}
