/*
 * Binds the museum card layout and gives its background image a circular outline on each binding
 * pass. It first maps the view tree into an array indexed by slot and hands the slots to the
 * parent constructor. A single dirty bit, 0x1, marks a pass as pending: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it under the instance lock and applies the
 * outline. No variables or observable fields are bound, so setVariable and onFieldChange do
 * nothing with their arguments.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

public class TravelLayoutMuseumDataBindingImpl extends TravelLayoutMuseumDataBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 (the root card) and
        // 1 (the background image) have no entry here, and their tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutCityName, 2);
        sViewsWithIds.put(R.id.progressAudioTime, 3);
        sViewsWithIds.put(R.id.ivCityMarker, 4);
        sViewsWithIds.put(R.id.tvOpenCitydescribe, 5);
        sViewsWithIds.put(R.id.tvCityName, 6);
        sViewsWithIds.put(R.id.viewCityBasicInfo, 7);
        sViewsWithIds.put(R.id.ibtnAudioExplanation, 8);
        sViewsWithIds.put(R.id.ivAudioExplanation, 9);
        sViewsWithIds.put(R.id.tvAudioExplanation, 10);
        sViewsWithIds.put(R.id.ibtnVideoExplanation, 11);
    }

    public TravelLayoutMuseumDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the root's view tree into a 12-slot array, indices 0 to 11, which the other
        // constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TravelLayoutMuseumDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: for example audioExplanationLayout comes from slot 8
        // (ibtnAudioExplanation) and cityCard from slot 0, the root. A local field count of zero
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.base.library.widget.CircleProgressBar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tags on the two views that have no id entry, before setRootTag records this
        // binding on the root view.
        this.imageBackground.setTag(null);
        this.cityCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the outline is applied on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it overwrites the initial all-ones
                // value rather than being OR-ed into it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only when bit 0x1 was set, which invalidateAll guarantees for the first
                // pass.
                com.base.library.util.OutlineUtils.setCircleOutline(this.imageBackground, true);
        }
    }
}
