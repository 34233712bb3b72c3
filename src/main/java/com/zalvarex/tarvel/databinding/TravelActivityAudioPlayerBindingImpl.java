/*
 * Binding for the audio player screen, whose only bound content is an included audio control
 * layout. The outer binding observes that child as local field 0. A change to the child sets flag
 * bit 0x1, while invalidateAll sets bit 0x2 and also invalidates the child. executeBindings clears
 * the flags and runs the child's pending bindings. The lifecycle owner and the pending-binding
 * check are passed on to the child in the same way.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.tarvel.R;

import eightbitlab.com.blurview.BlurTarget;

import com.zalvarex.module.unimp.BR;

/**
 * CAUTION:
 * DON't CHANGE this Class.
 * This is Automatically GENERATED Class with DataBinding Library
 */
public class TravelActivityAudioPlayerBindingImpl
extends TravelActivityAudioPlayerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The included layout sits inside the view at slot 0, the root, and its binding is stored
        // at slot 1. The other 16 views take slots 2 to 17, so mapBindings allocates 18.
        sIncludes.setIncludes(0, new String[]{"travel_layout_audio_control_v2"}, new int[]{1}, new int[]{R.layout.travel_layout_audio_control_v2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurTarget, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.viewVip, 4);
        sViewsWithIds.put(R.id.ivVip, 5);
        sViewsWithIds.put(R.id.tvVipTips, 6);
        sViewsWithIds.put(R.id.btnBuyVip, 7);
        sViewsWithIds.put(R.id.layoutTab, 8);
        sViewsWithIds.put(R.id.tabAudio, 9);
        sViewsWithIds.put(R.id.tvContinuously, 10);
        sViewsWithIds.put(R.id.switchContinuously, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.statusBar, 13);
        sViewsWithIds.put(R.id.viewTitle, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.layoutAudioStyle, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public TravelActivityAudioPlayerBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, TravelActivityAudioPlayerBindingImpl.mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }
    public TravelActivityAudioPlayerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included audioControl binding. The
        // slots follow the superclass parameter order rather than numeric order.
        super(component, root, 1
            , (BlurTarget) bindings[2]
            , (Button) bindings[7]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (TravelLayoutAudioControlV2Binding) bindings[1]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (View) bindings[13]
            , (Switch) bindings[11]
            , (TabLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[12]
            , (FrameLayout) bindings[14]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[17]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the child so its changes reach onFieldChange as local field 0; audioControl
        // exists only once the super call has assigned it.
        setContainedBinding(this.audioControl);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending 0x1 bit with 0x2. Either bit means a rebind
                // is due, and the child is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the child counts too, so a clean outer binding can still report true.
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioControl((TravelLayoutAudioControlV2Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAudioControl(TravelLayoutAudioControlV2Binding AudioControl, int fieldId) {
        // Only a whole-binding change (BR._all) on the child marks this binding dirty; any other
        // field id returns false.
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
        // Runs the child's bindings after the flags are cleared, so the child is brought up to
        // date whenever the outer binding executes.
        ViewDataBinding.executeBindingsOn(audioControl);
    }
}
