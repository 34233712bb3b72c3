/*
 * Fills the destination-search screen's binding. mapBindings places the root, an inner
 * LinearLayout, two included layouts (search title and search history) and four views with ids
 * into an 8-slot array. The constructor casts the slots into the superclass fields and registers
 * both includes as child bindings. Invalidation, pending checks, lifecycle ownership and execution
 * are passed on to both children in the order search, then history. The dirty flag holds a bit per
 * child plus an invalidate-all bit.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.itinerary.R;

import com.zalvarex.module.unimp.BR;

public class ActivityItineraryDestinationSearchBindingImpl extends ActivityItineraryDestinationSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root in slot 0, the tagged llHistory in slot 1, the two include bindings in
        // slots 2 and 3, and four views with ids in slots 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The search title is included under the root, and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"itinerary_layout_search_title"},
            new int[] {2},
            new int[] {R.layout.itinerary_layout_search_title});
        // The history layout is included inside the slot-1 LinearLayout (llHistory), and its
        // binding lands in slot 3, separate from its container.
        sIncludes.setIncludes(1, 
            new String[] {"itinerary_layout_search_history"},
            new int[] {3},
            new int[] {R.layout.itinerary_layout_search_history});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHot, 4);
        sViewsWithIds.put(R.id.layoutSearchResult, 5);
        sViewsWithIds.put(R.id.viewRefreshLayout, 6);
        sViewsWithIds.put(R.id.rvData, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityItineraryDestinationSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 8 must cover the highest slot index, 7 (rvData).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityItineraryDestinationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: layoutSearch (0) and layoutHistory (1).
        super(bindingComponent, root, 2
            , (com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        // Both includes are registered as contained bindings, so that their rebind requests go
        // through this binding.
        setContainedBinding(this.layoutHistory);
        // llHistory is a tagged view rather than one with an id, so its tag is cleared once
        // mapBindings has placed it.
        this.llHistory.setTag(null);
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x4 invalidate-all bit, replacing any pending child bits 0x1 or 0x2.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated, so that the next pass rebinds the whole tree.
        this.layoutSearch.invalidateAll();
        this.layoutHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The search child is checked first and history second; either one being pending makes the
        // method return true.
        if (this.layoutSearch.hasPendingBindings()) {
            return true;
        }
        if (this.layoutHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so that they observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutSearch.setLifecycleOwner(lifecycleOwner);
        this.layoutHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is layoutSearch and case 1 is layoutHistory, matching the local field count of 2.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearchTitle((com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSearchHistory((com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutSearchTitle(com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding LayoutSearchTitle, int fieldId) {
        // Only BR._all marks the search child dirty, with bit 0x1; the history handler below uses
        // 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutSearchHistory(com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding LayoutSearchHistory, int fieldId) {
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
        // All bits are cleared without being read, because no expression here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Both children are executed on every pass, search before history.
        executeBindingsOn(layoutSearch);
        executeBindingsOn(layoutHistory);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearch
        flag 1 (0x2L): layoutHistory
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
