/*
 * Binds the scenic overview screen: a video area, a scroll view with an included overview item,
 * and an app bar with title and feedback texts. The only expression passes mOverviewInfo on to the
 * included overviewBinding. setOverviewInfo, or setVariable with BR.model, sets bit 0x2;
 * invalidateAll sets 0x4; a whole-binding change in the include sets 0x1. executeBindings clears
 * the bits under the lock, hands the info to the child when 0x2 or 0x4 is set, and then runs the
 * child's pass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivityScenicOverviewBindingImpl extends TravelActivityScenicOverviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 slots are: 0 the root, 1 the scroll view that holds the include, 2 the include
        // binding, and 3 to 15 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The overview item layout is included inside slot 1, the scroll view, and takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"travel_item_activity_scenic_overview"},
            new int[] {2},
            new int[] {com.zalvarex.tarvel.R.layout.travel_item_activity_scenic_overview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutVideo, 3);
        sViewsWithIds.put(R.id.viewVideo, 4);
        sViewsWithIds.put(R.id.ivPoster, 5);
        sViewsWithIds.put(R.id.ivOverviewBack, 6);
        sViewsWithIds.put(R.id.tvFeedback, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.viewBar, 10);
        sViewsWithIds.put(R.id.llTitle, 11);
        sViewsWithIds.put(R.id.statusBar, 12);
        sViewsWithIds.put(R.id.ivLift, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.tvFeedback1, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public TravelActivityScenicOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TravelActivityScenicOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, the app bar from
        // slot 9 comes first and the video player from slot 4 comes last.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[12]
            , (com.base.library.widget.TintTexView) bindings[7]
            , (com.base.library.widget.TintTexView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (com.base.library.widget.MyJzvdStd) bindings[4]
            );
        // Marks the include as contained, so its rebind requests go through this binding.
        setContainedBinding(this.overviewBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // scrollView, slot 1, has no entry in the id table. It is reached as a bound view, and its
        // tag is cleared once held.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next pass hand mOverviewInfo to the child even if none was set. In
                // that case the child receives null.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so it re-evaluates its own expressions.
        overviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the child still has work, even when this binding's bits are clear.
        if (overviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model routes to setOverviewInfo. Any other id returns false.
        if (BR.model == variableId) {
            setOverviewInfo((com.zalvarex.travel.bean.ScenicOverviewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child shares the same lifecycle owner as this binding.
        overviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0, the overview include, is the only observed field. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOverview((com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOverview(com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewBinding Overview, int fieldId) {
        // Only BR._all sets 0x1. That bit triggers a pass but not the hand-off of the info.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOverviewInfo(@Nullable com.zalvarex.travel.bean.ScenicOverviewInfo OverviewInfo) {
        // The value is stored first, so a pass that sees 0x2 reads the new value.
        this.mOverviewInfo = OverviewInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the model property, then schedules the pass through the
        // superclass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one lock, so a bit set while the pass runs stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.ScenicOverviewInfo overviewInfo = mOverviewInfo;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when 0x2 or 0x4 is set. For example, flags 0x5 (invalidate plus a child change)
            // give 0x5 & 0x6 = 0x4, so the info is passed; flags 0x1 alone give 0, so the hand-off
            // is skipped.
            overviewBinding.setOverviewInfo(overviewInfo);
        }
        // The child binds the info it was just given, within this same pass.
        executeBindingsOn(overviewBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overviewBinding
        flag 1 (0x2L): overviewInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
