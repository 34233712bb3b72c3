/*
 * Binds a dialog layout whose content area holds an included audio-control layout, and keeps that
 * child binding in step with this one. The constructor maps eight slots, receives the include's
 * own binding at slot 2 and registers it as contained. Two dirty bits are kept: 0x2 for a full
 * invalidation and 0x1 for a whole-binding change reported by the child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so a pass
 * over this binding also runs the child's pending work.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelDialogScenicSubBindingImpl extends TravelDialogScenicSubBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; slot 1, the content RelativeLayout, holds the include, and its
        // binding lands in slot 2, matching the cast to TravelLayoutAudioControlV2Binding below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"travel_layout_audio_control_v2"},
            new int[] {2},
            new int[] {R.layout.travel_layout_audio_control_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.blurTarget, 6);
        sViewsWithIds.put(R.id.rvData, 7);
    }
    public final android.widget.FrameLayout mboundView0;

    public TravelDialogScenicSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TravelDialogScenicSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, watched as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurTarget) bindings[6]
            , (com.base.library.widget.TintImageView) bindings[5]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutAudioControl);
        this.layoutContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, separate from bit 0x1 set when the child
                // reports a change; the child is invalidated as well so both layouts rebind.
                mDirtyFlags = 0x2L;
        }
        layoutAudioControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it in the same pass.
        if (layoutAudioControl.hasPendingBindings()) {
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
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        layoutAudioControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAudioControl((com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAudioControl(com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding LayoutAudioControl, int fieldId) {
        // Only a whole-binding change (BR._all) from the child sets bit 0x1 and returns true; any
        // other field id is ignored.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass, after this binding's own flags are
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutAudioControl);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
