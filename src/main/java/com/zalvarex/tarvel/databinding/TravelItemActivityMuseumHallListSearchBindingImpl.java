/*
 * Binds the search-result museum hall item, whose layout embeds an audio progress list binding.
 * mapBindings fills a 15-slot array, the constructor casts the slots onto the parent's fields,
 * keeps the root and content layouts, and registers the included binding as a child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on that
 * child. A full rebind rounds layoutAudio's corners; there are no variables.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityMuseumHallListSearchBindingImpl extends TravelItemActivityMuseumHallListSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (contentLayout) includes the audio progress layout, whose binding is placed in
        // slot 3; 15 must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"travel_layout_audio_progress_list"},
            new int[] {3},
            new int[] {R.layout.travel_layout_audio_progress_list});
        // Slots 4 to 14 are views found by id; tvHallName (4) and layoutShowpiece (5) come first,
        // so the remaining views sit two slots later than in the plain list item.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHallName, 4);
        sViewsWithIds.put(R.id.layoutShowpiece, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.ivClockIn, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.layoutPlayer, 9);
        sViewsWithIds.put(R.id.ivPlayer, 10);
        sViewsWithIds.put(R.id.ivAudioPlay, 11);
        sViewsWithIds.put(R.id.tvTimer, 12);
        sViewsWithIds.put(R.id.tvTrialListening, 13);
        sViewsWithIds.put(R.id.viewDiving, 14);
    }
    // 0x1: included audio progress binding changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public TravelItemActivityMuseumHallListSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityMuseumHallListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves slot 0 for the included binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.audioProgressBinding);
        this.layoutAudio.setTag(null);
        // The root is a RelativeLayout here, unlike the LinearLayout root of the plain list item.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidating the child as well makes the first pass refresh both layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        audioProgressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included audio progress binding still needs a
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (audioProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same lifecycle owner on to the child binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeAudioProgress(com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding AudioProgress, int fieldId) {
        // Only BR._all marks the child dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the only observable slot, so any other local field id is unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioProgress((com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock so that changes made while binding start a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Corner rounding uses a fixed value of 5, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            com.base.library.util.OutlineUtils.setRoundedCorners(this.layoutAudio, 5);
        }
        // The child binding runs on every pass, after this layout's own work.
        androidx.databinding.ViewDataBinding.executeBindingsOn(audioProgressBinding);
    }
}
