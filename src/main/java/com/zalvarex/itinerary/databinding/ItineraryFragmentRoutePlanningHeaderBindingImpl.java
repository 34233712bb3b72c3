/*
 * Binds the itinerary tab header layout, a LinearLayout root with eleven views that have ids,
 * which the itinerary tab binding uses as its include. mapBindings fills twelve slots from
 * sViewsWithIds. The second constructor casts slots 1 to 11 into the parent's fields, keeps slot 0
 * as the root, and calls invalidateAll to request the first rebind. There are no variables or
 * observed fields, so executeBindings just clears mDirtyFlags.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * Header of the itinerary tab: import and custom entries, the last trip, and the itinerary/diary/footprint counters.
 */
public class ItineraryFragmentRoutePlanningHeaderBindingImpl extends ItineraryFragmentRoutePlanningHeaderBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids and fields differ in name: slot 6 (flXc) is itineraryEntry, 7 (tvXcCount) is
        // travelCountText, 8 (flRj) is diaryEntry, 9 (tvRjCount) is diaryCountText, 10 (flDk) is
        // footprintEntry, and 11 (tvZjCount) is addressCountText.
        sViewsWithIds.put(R.id.iv_import, 1);
        sViewsWithIds.put(R.id.iv_customized, 2);
        sViewsWithIds.put(R.id.clLast, 3);
        sViewsWithIds.put(R.id.tvLastTitle, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
        sViewsWithIds.put(R.id.flXc, 6);
        sViewsWithIds.put(R.id.tvXcCount, 7);
        sViewsWithIds.put(R.id.flRj, 8);
        sViewsWithIds.put(R.id.tvRjCount, 9);
        sViewsWithIds.put(R.id.flDk, 10);
        sViewsWithIds.put(R.id.tvZjCount, 11);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItineraryFragmentRoutePlanningHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItineraryFragmentRoutePlanningHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // When this binding is included, the containing binding's invalidateAll calls this
            // too, so both are marked dirty together.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A containing binding also calls this, so a set flag here makes its
            // hasPendingBindings return true as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
