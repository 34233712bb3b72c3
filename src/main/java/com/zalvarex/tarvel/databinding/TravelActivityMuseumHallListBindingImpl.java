/*
 * Builds the hall list binding from an inflated root into a twenty-three-slot array. The root is
 * slot 0, six tagged views fill slots 1 to 6, two included layouts become child bindings in slots
 * 7 and 8, and fourteen views found by id fill slots 9 to 22. The second constructor casts those
 * slots into the parent's fields in its own argument order, not slot order. Invalidation, pending
 * checks, the lifecycle owner and execution are forwarded to both children, and the dirty flags
 * carry one bit per child plus 0x4 for a full rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_activity_museum_hall_list.
 */
public class TravelActivityMuseumHallListBindingImpl extends TravelActivityMuseumHallListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(23) matches the array length. Both includes are direct children of the
        // root (index 0), bound at slots 7 and 8 with the listed layout resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_audio_control_v2", "travel_layout_search_text_scenic_level_2"},
            new int[] {7, 8},
            new int[] {R.layout.travel_layout_audio_control_v2,
                R.layout.travel_layout_search_text_scenic_level_2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurTarget, 9);
        sViewsWithIds.put(R.id.btnBuyVip, 10);
        sViewsWithIds.put(R.id.ivArrow, 11);
        sViewsWithIds.put(R.id.layoutBottom, 12);
        sViewsWithIds.put(R.id.layoutHall, 13);
        // The id rvData fills the rvShowpiece field: slot 14 is the tenth view argument in the
        // constructor.
        sViewsWithIds.put(R.id.rvData, 14);
        sViewsWithIds.put(R.id.switchContinuously, 15);
        sViewsWithIds.put(R.id.tvContinuously, 16);
        sViewsWithIds.put(R.id.tvHallName, 17);
        sViewsWithIds.put(R.id.tvMore, 18);
        sViewsWithIds.put(R.id.statusBar, 19);
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.layoutContent, 21);
        sViewsWithIds.put(R.id.layoutVip, 22);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TravelActivityMuseumHallListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public TravelActivityMuseumHallListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per child binding, matching ids 0 and 1 in
        // onFieldChange. The arguments follow the parent's parameter order, so slot numbers jump;
        // for example, ivHallIcon at slot 1 is passed fourth.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurTarget) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2Binding) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            );
        // The tags on the six tagged views and the root are cleared once they are found. In
        // between, the child bindings are registered with setContainedBinding, so a child's rebind
        // request is scheduled through this binding.
        this.ivHallIcon.setTag(null);
        setContainedBinding(this.audioControl);
        this.tvHallTitle.setTag(null);
        this.tvHallInfo.setTag(null);
        this.rvHall.setTag(null);
        this.layoutPage.setTag(null);
        setContainedBinding(this.titleLayout);
        this.viewMask.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning it replaces any child bits, and the child
                // invalidations below refresh those children directly.
                mDirtyFlags = 0x4L;
        }
        audioControl.invalidateAll();
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the whole page pending, even if this binding's own
        // flags are 0.
        if (audioControl.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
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
        audioControl.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is audioControl and 1 is titleLayout; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioControl((com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2Binding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAudioControl(com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding AudioControl, int fieldId) {
        // A whole-binding change in audioControl sets bit 0x1 and returns true, so the library
        // requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleLayout(com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2Binding TitleLayout, int fieldId) {
        // Only BR._all sets a bit. For example, with flags at 0x4, a BR._all change in titleLayout
        // gives 0x4 | 0x2 = 0x6; a change to any other field id returns false and leaves 0x4.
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
        // The children execute after the parent's flags are cleared, audioControl first and then
        // titleLayout.
        executeBindingsOn(audioControl);
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioControl
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
