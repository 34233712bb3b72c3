/*
 * Captures the views of a scenic reminder layout rooted in a CardView, with no variables or bound
 * values. mapBindings fills five slots, the root at 0 and four id-mapped views at 1 to 4. The
 * second constructor casts them in the superclass order and clears the root's tag. invalidateAll
 * sets bit 0x1 and executeBindings clears it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

public class TravelComponentNearbyScenicRemindBindingImpl extends TravelComponentNearbyScenicRemindBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.rvScenicList, 4);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;

    public TravelComponentNearbyScenicRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelComponentNearbyScenicRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field mapping: rlTitle 1 becomes titleLayout, rvScenicList 4 becomes scenicList,
        // tvDetails 2 becomes detailsText, and tvTips 3 becomes tipsText. Each index must match
        // the static block.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no view values to compute, so the pass only resets the flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
