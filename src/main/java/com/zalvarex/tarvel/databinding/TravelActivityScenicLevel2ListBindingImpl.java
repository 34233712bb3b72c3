/*
 * Builds the scenic list screen binding from 18 slots, two of which are bindings of included
 * layouts, and keeps those children in step with the parent. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to searchTextBinding and audioControlBinding,
 * so the children rebind when the parent does. A change reported by a child arrives through
 * onFieldChange as local field 0 or 1 and sets that child's dirty bit. The parent binds no
 * expressions of its own, so its pass only clears flags and runs the children.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivityScenicLevel2ListBindingImpl extends TravelActivityScenicLevel2ListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots are: 0 the root, 1 the top layout that holds the search include, 2 and 3
        // the include bindings, and 4 to 17 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Includes directly inside the root (slot 0): the audio control layout lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_audio_control_v2"},
            new int[] {3},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_audio_control_v2});
        // Includes inside slot 1, layoutTop: the search layout lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"travel_layout_search_text_scenic_level_2"},
            new int[] {2},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_search_text_scenic_level_2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 4);
        // The view with id viewVip, at slot 5, is passed to the layoutVip field.
        sViewsWithIds.put(R.id.viewVip, 5);
        sViewsWithIds.put(R.id.ivVip, 6);
        sViewsWithIds.put(R.id.tvVipTips, 7);
        sViewsWithIds.put(R.id.btnBuyVip, 8);
        sViewsWithIds.put(R.id.layoutData, 9);
        sViewsWithIds.put(R.id.layoutSelectHall, 10);
        sViewsWithIds.put(R.id.tvExhibitNum, 11);
        sViewsWithIds.put(R.id.tvHall, 12);
        sViewsWithIds.put(R.id.tvContinuously, 13);
        sViewsWithIds.put(R.id.switchContinuously, 14);
        sViewsWithIds.put(R.id.blurTarget, 15);
        sViewsWithIds.put(R.id.viewRefreshLayout, 16);
        sViewsWithIds.put(R.id.rvData, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TravelActivityScenicLevel2ListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public TravelActivityScenicLevel2ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: index 0 is the audio control binding and index 1 is the search
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurTarget) bindings[15]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2Binding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Registers the include as contained by this binding, so a rebind it requests goes through
        // the parent.
        setContainedBinding(this.audioControlBinding);
        // layoutTop has no entry in the id table, so it is reached as a bound view. Its tag is
        // cleared once the view is held in slot 1.
        this.layoutTop.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.searchTextBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that belongs to no variable. The two include bits are not set
                // here; each child is invalidated on its own below.
                mDirtyFlags = 0x4L;
        }
        // The children are reset before the parent requests a pass, so that pass finds them dirty
        // too.
        searchTextBinding.invalidateAll();
        audioControlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending when either child is, even if its own bits are clear.
        if (searchTextBinding.hasPendingBindings()) {
            return true;
        }
        if (audioControlBinding.hasPendingBindings()) {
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
        // The children get the same owner, so anything they observe follows the same lifecycle as
        // the parent.
        super.setLifecycleOwner(lifecycleOwner);
        searchTextBinding.setLifecycleOwner(lifecycleOwner);
        audioControlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping: 0 is audio control and 1 is search. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioControlBinding((com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding) object, fieldId);
            case 1 :
                return onChangeSearchText((com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(com.zalvarex.tarvel.databinding.TravelLayoutSearchTextScenicLevel2Binding SearchText, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x2. A change to a single property
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioControlBinding(com.zalvarex.tarvel.databinding.TravelLayoutAudioControlV2Binding audioControl, int fieldId) {
        // The same rule applies here: only BR._all sets bit 0x1 for the audio control include.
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
            // Flags are cleared under the lock. No view of the parent depends on them, so the pass
            // just runs the children.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(searchTextBinding);
        // Search runs before audio control, and each child's own pass evaluates that child's
        // expressions.
        executeBindingsOn(audioControlBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioControlBinding
        flag 1 (0x2L): searchTextBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
