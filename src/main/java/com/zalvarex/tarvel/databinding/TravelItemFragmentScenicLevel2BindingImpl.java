/*
 * Builds the Level2 row binding from 13 mapped slots, one of which is an included audio progress
 * layout that it treats as a child binding. The child is tracked as local field 0, and a change it
 * reports under BR.audioProgress raises bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child, so the two bindings refresh
 * together. The class declares no variables of its own, and its only direct view work is rounding
 * the progress frame's corners on a full invalidate.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentScenicLevel2BindingImpl extends TravelItemFragmentScenicLevel2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots in total; the include entry says the view at slot 2 holds one include of
        // travel_layout_audio_progress_list, whose binding is placed at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"travel_layout_audio_progress_list"},
            new int[] {3},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_audio_progress_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivClockIn, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.layoutPlayer, 8);
        sViewsWithIds.put(R.id.ivPlayer, 9);
        sViewsWithIds.put(R.id.ivAudioPlay, 10);
        sViewsWithIds.put(R.id.tvTimer, 11);
        sViewsWithIds.put(R.id.tvTrialListening, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public TravelItemFragmentScenicLevel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentScenicLevel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the single local field, the included binding at field 0, which is
        // how its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Makes the included binding a child of this one, so that its rebinds are driven through
        // this binding.
        setContainedBinding(this.audioProgressBinding);
        this.flProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one request redraws both layouts.
        audioProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting for a settled view
        // sees both bindings.
        if (audioProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every id and stores nothing, because this layout has no variables to set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding, matching the count of 1 given to the base
                // constructor.
                return onChangeAudioProgress((com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioProgress(TravelLayoutAudioProgressListBinding AudioProgress, int fieldId) {
        // Only a change under BR.audioProgress marks bit 0x1. Returning true makes the base class
        // schedule a rebind, and any other field id returns false.
        if (fieldId == BR.audioProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe under one lifecycle.
        audioProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit does view work here: it rounds flProgress with a radius argument
        // of 5.
        if ((dirtyFlags & 0x2L) != 0) {
            com.base.library.util.OutlineUtils.setRoundedCorners(this.flProgress, 5);
        }
        // Runs the child's pending bindings inside this same pass, after this binding's own work.
        executeBindingsOn(audioProgressBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioProgressBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
