/*
 * Binds the plan overview layout: mapBindings collects sixteen views into an array, with the root
 * LinearLayout at index 0 and indices 1 to 15 taken from the id table, and the second constructor
 * casts each slot to its base-class field. The only variable is viewModel, stored through
 * setVariable or setViewModel. Storing it raises bit 0x1 next to the invalidate-all bit 0x2 and
 * requests a rebind. executeBindings then takes and clears both bits under the lock and reads the
 * model, but writes no value into any view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * Overview page of a plan: highlights, the day overview, the luggage list and the memo.
 */
public class FragmentPlanresultTripOverviewBindingImpl extends FragmentPlanresultTripOverviewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Several ids differ from the fields they fill: nsv_content becomes scrollView,
        // tvHeightlightTitle becomes tvHighlightTitle, leftLine becomes viewHighlightLine,
        // tvOverviewTitle becomes tvTripTitle and llOverview becomes llTrip, so match them by
        // index rather than by name.
        sViewsWithIds.put(R.id.nsv_content, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.tvHeightlightTitle, 3);
        sViewsWithIds.put(R.id.leftLine, 4);
        sViewsWithIds.put(R.id.tvHighlightsContent, 5);
        sViewsWithIds.put(R.id.tvHeightlight, 6);
        sViewsWithIds.put(R.id.tvOverviewTitle, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.llOverview, 9);
        sViewsWithIds.put(R.id.tvOverview, 10);
        sViewsWithIds.put(R.id.tv_title_luggage, 11);
        sViewsWithIds.put(R.id.ivLuggage, 12);
        sViewsWithIds.put(R.id.tv_list_content, 13);
        sViewsWithIds.put(R.id.ivNote, 14);
        sViewsWithIds.put(R.id.tv_note_content, 15);
    }
    public final android.widget.LinearLayout mboundView0;

    public FragmentPlanresultTripOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover the fifteen ids above plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentPlanresultTripOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.library.widget.SpringNestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.zalvarex.itinerary.widget.GridOverlayTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.zalvarex.itinerary.widget.DashedTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the invalidate-all bit 0x2 alone; after construction the mask is 0x2, and a
            // later setViewModel makes it 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in bit 0x1 so that an earlier invalidate-all bit survives until executeBindings
            // clears both together.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel viewModel = mViewModel;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
