/*
 * Connects the single-copywriting screen layout to its view fields and passes binding work on to
 * the included audio-control layout. The first constructor has mapBindings fill a five-slot array
 * from sIncludes and sViewsWithIds, and the second casts each slot into the parent's fields. Bits
 * in mDirtyFlags record whether a full rebind was requested or the included binding reported a
 * change. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * audioControl, so the two bindings stay in step.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.BR;

public class TravelActivitySingleCopywritingBindingImpl extends TravelActivitySingleCopywritingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count passed to mapBindings; the include entry says the root
        // (slot 0) contains one included layout, stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_audio_control"},
            new int[] {1},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_audio_control});
        // Maps each view id to the bindings slot that mapBindings must fill with it; for example,
        // layoutContent goes to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutContent, 2);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewContent, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvIntroduction, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelActivitySingleCopywritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelActivitySingleCopywritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for audioControl. The casts follow the parent's
        // parameter order rather than slot numbers, so slot 4 feeds tvIntroduction before slot 3
        // feeds viewContent.
        super(bindingComponent, root, 1
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links audioControl to this binding as its container before invalidateAll cascades into
        // it below.
        setContainedBinding(this.audioControl);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bit 0 is dropped because the
                // full-rebind bit 1 (0x2) covers it.
                mDirtyFlags = 0x2L;
        }
        // Cascades first, so the included layout is also marked dirty before this rebind is
        // requested.
        audioControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // zero.
        if (audioControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioControl((com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change. It sets bit 0 and returns true so a rebind is scheduled;
     * any other field id is ignored.
     */
    private boolean onChangeAudioControl(com.zalvarex.tarvel.databinding.TravelLayoutAudioControlBinding AudioControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit before delegating; executeBindingsOn then runs the included
            // binding's own pending work, while this class updates no views of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(audioControl);
    }
    // bit 0: included audio control changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
