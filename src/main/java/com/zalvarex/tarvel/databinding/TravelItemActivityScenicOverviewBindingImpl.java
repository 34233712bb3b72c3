/*
 * Binds the scenic overview layout and drives its included info card. The constructor maps eleven
 * slots, registers the card as a child at local field 0 and requests a full invalidation.
 * Invalidation, pending checks and the lifecycle owner then reach the card as well as this
 * binding. Setting the overview stores it and sets flag 0x2, but a pass here only runs the card's
 * bindings, because no view of this layout reads from the overview.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_activity_scenic_overview.
 */
public class TravelItemActivityScenicOverviewBindingImpl extends TravelItemActivityScenicOverviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the overview info layout, whose binding lands at slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_scenic_overview_info"},
            new int[] {9},
            new int[] {R.layout.travel_layout_scenic_overview_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvNavigation is found by id, at slot 10. Slots 1 to 8 come from layout tags.
        sViewsWithIds.put(R.id.tvNavigation, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityScenicOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityScenicOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the info card. Views follow the base
        // constructor's order, so slot 10 lands in fifth place as tvNavigation.
        super(bindingComponent, root, 1
            , (com.zalvarex.tarvel.databinding.TravelLayoutScenicOverviewInfoBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Must come before invalidateAll, which calls into infoCard.
        setContainedBinding(this.infoCard);
        this.ratingLayout.setTag(null);
        this.rvTags.setTag(null);
        this.tvPhone.setTag(null);
        this.ticketTitle.setTag(null);
        this.rvTickets.setTag(null);
        this.tvMoreTickets.setTag(null);
        this.photoLayout.setTag(null);
        this.rvPhotos.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After setting 0x4, the card is invalidated too, so its own views refresh as
                // well.
                mDirtyFlags = 0x4L;
        }
        infoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending here.
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted. Any other id returns false.
        if (BR.model == variableId) {
            setOverviewInfo((com.zalvarex.travel.bean.ScenicOverviewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverviewInfo(@Nullable com.zalvarex.travel.bean.ScenicOverviewInfo OverviewInfo) {
        this.mOverviewInfo = OverviewInfo;
        synchronized(this) {
            // 0x2 marks the overview as changed, and requestRebind then schedules a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same lifecycle owner as this binding.
        infoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfoCard((com.zalvarex.tarvel.databinding.TravelLayoutScenicOverviewInfoBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeInfoCard(com.zalvarex.tarvel.databinding.TravelLayoutScenicOverviewInfoBinding InfoCard, int fieldId) {
        // Only BR._all from the card sets 0x1. Single field ids return false and leave the flags
        // alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change made during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        // The card's pending bindings run on every pass, whichever flag was set.
        executeBindingsOn(infoCard);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoCard
        flag 1 (0x2L): mOverviewInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
