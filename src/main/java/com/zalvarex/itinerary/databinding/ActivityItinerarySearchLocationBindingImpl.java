/*
 * Binds the search-location screen. The root includes a search-title layout, and the LinearLayout
 * in slot 1 includes the location and history layouts; four more views are found by id. The
 * binding has no variables of its own. It forwards invalidation, pending checks, the lifecycle
 * owner and execution to the three nested bindings. onFieldChange sets one bit per nested binding
 * when that binding reports a whole-binding change.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.module.unimp.BR;

public class ActivityItinerarySearchLocationBindingImpl extends ActivityItinerarySearchLocationBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 9 slots (0 to 8). The root (slot 0) includes the title layout, which goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"itinerary_layout_search_title"},
            new int[] {2},
            new int[] {com.zalvarex.itinerary.R.layout.itinerary_layout_search_title});
        // The content LinearLayout in slot 1 includes the location layout into slot 3 and the
        // history layout into slot 4.
        sIncludes.setIncludes(1,
            new String[] {"itinerary_layout_search_location", "itinerary_layout_search_history"},
            new int[] {3, 4},
            new int[] {com.zalvarex.itinerary.R.layout.itinerary_layout_search_location,
                com.zalvarex.itinerary.R.layout.itinerary_layout_search_history});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.layoutHot, 5);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.layoutSearchResult, 6);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.viewRefreshLayout, 7);
        sViewsWithIds.put(com.zalvarex.itinerary.R.id.rvData, 8);
    }
    public final android.widget.RelativeLayout mboundView0;

    public ActivityItinerarySearchLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityItinerarySearchLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches cases 0 to 2 in onFieldChange, where title is 0, history
        // is 1 and location is 2. This order differs from the slot order 2, 4, 3.
        super(bindingComponent, root, 3
            , (com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zalvarex.itinerary.databinding.ItineraryLayoutSearchLocationBinding) bindings[3]
            , (com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        setContainedBinding(this.layoutHistory);
        // The content LinearLayout is resolved through its tag, which is cleared here; the nested
        // bindings are attached as children of this one.
        this.llSearchContent.setTag(null);
        setContainedBinding(this.layoutLocation);
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with the invalidate bit 0x8 and invalidates the three nested bindings
     * before one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        layoutSearch.invalidateAll();
        layoutLocation.invalidateAll();
        layoutHistory.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the three nested bindings has pending work,
     * checked in search, location, history order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        if (layoutLocation.hasPendingBindings()) {
            return true;
        }
        if (layoutHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every id and returns true without storing anything; the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives each nested binding the same owner, so LiveData observed inside them follows this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
        layoutLocation.setLifecycleOwner(lifecycleOwner);
        layoutHistory.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes each local field id to its handler; ids outside 0 to 2 return false and cause no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding) object, fieldId);
            case 1 :
                return onChangeHistory((com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding) object, fieldId);
            case 2 :
                return onChangeLocation((com.zalvarex.itinerary.databinding.ItineraryLayoutSearchLocationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1 and returns true. The history and location handlers below do the
     * same with 0x2 and 0x4.
     */
    private boolean onChangeTitle(com.zalvarex.itinerary.databinding.ItineraryLayoutSearchTitleBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistory(com.zalvarex.itinerary.databinding.ItineraryLayoutSearchHistoryBinding History, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocation(com.zalvarex.itinerary.databinding.ItineraryLayoutSearchLocationBinding Location, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no own expressions, the pass clears the flags and runs the nested bindings in search,
     * location, history order, whatever bits were set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutSearch);
        executeBindingsOn(layoutLocation);
        executeBindingsOn(layoutHistory);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): History
        flag 2 (0x4L): Location
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
