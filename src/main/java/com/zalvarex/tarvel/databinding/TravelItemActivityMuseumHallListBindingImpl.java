/*
 * Binds the museum hall list item, whose layout embeds an audio progress list binding. mapBindings
 * fills a 13-slot array from the root, the constructor casts the slots onto the parent's fields
 * and registers the included binding as a child, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to that child. The only work done here is
 * rounding layoutAudio's corners on a full rebind; the layout has no variables.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityMuseumHallListBindingImpl extends TravelItemActivityMuseumHallListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (contentLayout) includes one layout whose binding goes in slot 3; 13 is the total
        // slot count and must equal the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"travel_layout_audio_progress_list"},
            new int[] {3},
            new int[] {R.layout.travel_layout_audio_progress_list});
        // Slots 4 to 12 hold views found by id; e.g. R.id.tvName goes to slot 6, which the
        // constructor passes on as tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivClockIn, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.layoutPlayer, 7);
        sViewsWithIds.put(R.id.ivPlayer, 8);
        sViewsWithIds.put(R.id.ivAudioPlay, 9);
        sViewsWithIds.put(R.id.tvTimer, 10);
        sViewsWithIds.put(R.id.tvTrialListening, 11);
        sViewsWithIds.put(R.id.viewDiving, 12);
    }
    // 0x1: included audio progress binding changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;

    public TravelItemActivityMuseumHallListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityMuseumHallListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves slot 0 for the included binding, which is why onFieldChange
        // handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.audioProgressBinding);
        this.layoutAudio.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The child is invalidated too, so the first pass rebinds both layouts.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the child also counts, so a caller waiting on this binding waits for the
        // audio progress binding as well.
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
     * Forwarded so the child observes with the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioProgress((com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAudioProgress(com.zalvarex.tarvel.databinding.TravelLayoutAudioProgressListBinding AudioProgress, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1. Any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // executeBindings does not test 0x1; the child is rebound by executeBindingsOn
                    // on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so changes made during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The rounding value 5 never changes, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            com.base.library.util.OutlineUtils.setRoundedCorners(this.layoutAudio, 5);
        }
        // Runs the child's pending bindings after this layout's own, on every pass, whatever the
        // dirty bits.
        androidx.databinding.ViewDataBinding.executeBindingsOn(audioProgressBinding);
    }
}
