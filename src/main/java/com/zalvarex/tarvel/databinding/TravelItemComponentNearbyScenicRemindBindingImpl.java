/*
 * Shows the name of a ScenicDetailsBean in the details text view. setScenicDetails stores the
 * bean, sets bit 0x1 and schedules a pass. executeBindings then snapshots and clears the flags,
 * reads the name when the bean is non-null, and pushes it to the view. invalidateAll uses bit 0x2
 * to force the same text update without a new bean.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemComponentNearbyScenicRemindBindingImpl extends TravelItemComponentNearbyScenicRemindBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDetails, 2);
    }
    // views
    public final android.widget.RelativeLayout root;

    public TravelItemComponentNearbyScenicRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 3 matches the slots the next constructor reads: 0 for the root, and 1 and
        // 2 for the two child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemComponentNearbyScenicRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.details.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not the variable's bit but falls inside the 0x3 mask in
                // executeBindings, so a full invalidation still rebinds the text.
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

    /**
     * Unknown ids return false so the caller can tell the variable does not belong to this layout.
     * A matching id casts without a check, so an object of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.scenicDetails == variableId) {
            setScenicDetails((ScenicDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScenicDetails(ScenicDetailsBean ScenicDetails) {
        this.mScenicDetails = ScenicDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is observable, so listeners registered on it learn of the new value before
        // the pass is scheduled.
        notifyPropertyChanged(BR.scenicDetails);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScenicDetailsBean scenicDetails = mScenicDetails;
        java.lang.String scenicDetailsName = null;

        // Mask 0x3 covers both the variable bit and the invalidate bit; for example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, so the details view is given null text.
                if (scenicDetails != null) {
                    // read scenicDetails.name
                    scenicDetailsName = scenicDetails.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.details, scenicDetailsName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scenicDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
