/*
 * Binds the celebrity screen's layout by taking the root ConstraintLayout, thirteen views found by
 * id and one included audio-control layout out of the inflated tree by slot index and handing them
 * to the superclass fields. The screen handles no variables of its own, so its only work is to
 * keep the included audio-control binding in step. Invalidation, pending-binding checks, the
 * lifecycle owner and binding execution are all forwarded to that binding, and a whole-object
 * change in it sets dirty bit 0x1. The constructor ends with invalidateAll so that a first
 * executeBindings pass is scheduled.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

public class TravelActivityCelebrityBindingImpl extends TravelActivityCelebrityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 15 slots, matching the count passed to mapBindings. The first argument of
        // setIncludes is the slot of the parent view, so the root at slot 0 holds the
        // travel_layout_audio_control include, whose binding is stored at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_audio_control"},
            new int[] {1},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_audio_control});
        // Each id gets a fixed slot from 2 to 14 that the constructor casts back by the same
        // number, so a slot renumbered here must be renumbered there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivImage, 2);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewImageBottom, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutTitle, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivBack, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvTitle, 6);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.rvCelebrity, 7);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutContent, 8);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutCelebrityInfo, 9);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivCelebrityHead, 10);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvCelebrityName, 11);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvRepute, 12);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewContent, 13);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvIntroduction, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation entry point: mapBindings walks the view tree once and fills a 15-element array by
     * slot index, and the second constructor unpacks that array.
     */
    public TravelActivityCelebrityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TravelActivityCelebrityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, and onFieldChange maps its id 0 to the audio-control
        // include. The casts follow the superclass parameter order, not slot order, so the first
        // argument comes from slot 5, which sViewsWithIds assigns to ivBack.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[3]
            );
        // Makes this binding the container of the include, so a rebind that the include requests
        // is routed through this binding's requestRebind.
        setContainedBinding(this.audioControl);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout-time tag that mapBindings used to find the root before setRootTag
        // stores the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing. It then invalidates the include as well, so
     * that a full rebind of the screen also reaches the included layout. requestRebind only
     * schedules the work, and executeBindings runs later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        audioControl.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the include does. The flags are
     * read under the same lock the writers use, and the include is checked after that lock is
     * released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (audioControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The include keeps its own lifecycle owner, so the owner has to be passed down explicitly for
     * the include's lifecycle-aware bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioControl.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the audio-control include. Any other id returns false, meaning no rebind
     * is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioControl((com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all sets bit 0x1 and returns true to request a rebind. Any other fieldId
     * from the include returns false and changes nothing.
     */
    public final boolean onChangeAudioControl(com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBinding AudioControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view here depends on a bound value, so the flags are cleared without being read, and the
     * include's pending bindings then run at once.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(audioControl);
    }
    /**
     * The constructor's invalidateAll replaces this with 0x2, so the all-ones value only covers
     * the time before that call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AudioControl
        flag 1 (0x2L): null
    flag mapping end*/
}
