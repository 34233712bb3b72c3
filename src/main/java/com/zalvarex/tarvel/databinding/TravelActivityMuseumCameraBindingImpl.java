/*
 * Builds the museum camera binding, whose layout includes two child layouts. sIncludes tells
 * mapBindings to bind them as child bindings in slots 1 and 2, and the constructor registers both
 * as contained bindings. The parent forwards invalidation, pending-binding checks, the lifecycle
 * owner and execution to both children. Its dirty flags carry one bit per child plus 0x4 for a
 * full rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_activity_museum_camera.
 */
public class TravelActivityMuseumCameraBindingImpl extends TravelActivityMuseumCameraBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(6) matches the six-slot array. setIncludes at index 0 says both includes
        // are direct children of the root, stored at slots 1 and 2 with the listed layout
        // resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_activity_museum_camera", "travel_layout_activity_museum_camera_audio"},
            new int[] {1, 2},
            new int[] {R.layout.travel_layout_activity_museum_camera,
                R.layout.travel_layout_activity_museum_camera_audio});
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar, back button and title are found by id at slots 3 to 5.
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TravelActivityMuseumCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TravelActivityMuseumCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one slot for each child binding, matching the ids 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraAudioBinding) bindings[2]
            );
        // setContainedBinding links each child to this binding, so a rebind that a child requests
        // is scheduled through the parent.
        setContainedBinding(this.layoutCamera);
        setContainedBinding(this.layoutAudio);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh here also rebinds their views.
        layoutCamera.invalidateAll();
        layoutAudio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for the parent, even when the parent's own
        // flags are 0.
        if (layoutCamera.hasPendingBindings()) {
            return true;
        }
        if (layoutAudio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as the page, so their lifecycle-aware observation
        // matches the parent's.
        layoutCamera.setLifecycleOwner(lifecycleOwner);
        layoutAudio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCamera((com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAudio((com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraAudioBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLayoutCamera(com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraBinding LayoutCamera, int fieldId) {
        // Only BR._all, a change to the whole child binding, sets a bit; any other field id
        // returns false and leaves the flags alone. For example, starting from 0, a BR._all change
        // in layoutCamera leaves mDirtyFlags at 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutAudio(com.zalvarex.tarvel.databinding.TravelLayoutActivityMuseumCameraAudioBinding LayoutAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings after the parent's flags are cleared,
        // layoutCamera first and then layoutAudio.
        executeBindingsOn(layoutCamera);
        executeBindingsOn(layoutAudio);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCamera
        flag 1 (0x2L): layoutAudio
        flag 2 (0x4L): null
    flag mapping end*/
}
