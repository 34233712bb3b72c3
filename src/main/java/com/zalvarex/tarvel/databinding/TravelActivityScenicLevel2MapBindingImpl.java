/*
 * Binds the scenic map screen. The only expression shows the bean's showName in tvScenicName, and
 * the included audio bar binding is kept in step with this one. setScenicBean, or setVariable with
 * BR.model, stores the bean and sets bit 0x2; invalidateAll sets 0x4; a whole-binding change in
 * the audio bar sets 0x1. executeBindings snapshots and clears those bits under the lock, updates
 * the name only when 0x2 or 0x4 is set, and then runs the audio bar's own pass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivityScenicLevel2MapBindingImpl extends TravelActivityScenicLevel2MapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots are: 0 the root, 1 the name text, 2 the audio bar include, and 3 to 9 the
        // ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The audio bar layout is included directly under the root and occupies slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_activity_scenic_level2_map_audio_bar"},
            new int[] {2},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_activity_scenic_level2_map_audio_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.blurTarget, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.layoutTitle, 6);
        // Slot 7, taken from id layoutScenciName, is passed on as the layoutScenicName field.
        sViewsWithIds.put(R.id.layoutScenciName, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        // layoutScenicSubWindow, slot 9, becomes the miniWindow field.
        sViewsWithIds.put(R.id.layoutScenicSubWindow, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TravelActivityScenicLevel2MapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TravelActivityScenicLevel2MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, index 0, for the audio bar include, and onFieldChange handles
        // only that index.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurTarget) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zalvarex.travel.widget.miniMap.ScenicMiniWindow) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.zalvarex.travel.widget.map.YXTextureMapView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.zalvarex.tarvel.databinding.TravelLayoutActivityScenicLevel2MapAudioBarBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvScenicName, slot 1, has no entry in the id table. It is reached as a bound view, and
        // its tag is cleared once the view is held.
        this.tvScenicName.setTag(null);
        setContainedBinding(this.audioBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next pass re-read the name even if no bean was ever set. In
                // that case a null name is written.
                mDirtyFlags = 0x4L;
        }
        audioBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the audio bar still has work.
        if (audioBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id that reaches setScenicBean. Other ids return false, so the caller
        // knows nothing was taken.
        if (BR.model == variableId) {
            setScenicBean((com.zalvarex.travel.bean.ScenicLevel2Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        audioBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioBarBinding((com.zalvarex.tarvel.databinding.TravelLayoutActivityScenicLevel2MapAudioBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAudioBarBinding(com.zalvarex.tarvel.databinding.TravelLayoutActivityScenicLevel2MapAudioBarBinding audioBar, int fieldId) {
        // Only a whole-binding change sets 0x1. That bit causes a pass but does not by itself
        // rewrite the name.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setScenicBean(@Nullable com.zalvarex.travel.bean.ScenicLevel2Bean ScenicBean) {
        // The bean is stored before the bit is set, so a pass that sees 0x2 reads the new bean.
        this.mScenicBean = ScenicBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the model property changed, then schedules the
        // pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one lock, so a bit set while the pass runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scenicBeanShowName = null;
        com.zalvarex.travel.bean.ScenicLevel2Bean scenicBean = mScenicBean;

        // 0x6 covers the bean bit (0x2) and the invalidate bit (0x4). For example, with dirtyFlags
        // 0x1 (an audio bar change only), 0x1 & 0x6 = 0, so the name is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves scenicBeanShowName null, which then clears the text.
                if (scenicBean != null) {
                    // read scenicBean.showName
                    scenicBeanShowName = scenicBean.getShowName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same mask as the read above, so the name is written exactly when it was
            // re-read.
            TextViewBindingAdapter.setText(this.tvScenicName, scenicBeanShowName);
        }
        // Runs after the name update. The audio bar evaluates its own expressions.
        executeBindingsOn(audioBarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioBarBinding
        flag 1 (0x2L): scenicBean
        flag 2 (0x4L): null
    flag mapping end*/
}
