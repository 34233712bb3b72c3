/*
 * Fills a pathway stop row's name from whatever object setPathway received. setVariable forwards
 * the pathway id to setPathway, which stores the value, sets bit 0, notifies observers and
 * requests a rebind. executeBindings then clears the flags and writes the name when bit 0 or the
 * full-refresh bit 1 is set; the delete icon is only mapped here, not written.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_activity_search_pathway.
 */
public class TravelItemActivitySearchPathwayBindingImpl extends TravelItemActivitySearchPathwayBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        // Neither child has a binding tag, so both are found by id: tvName lands at index 1 and
        // ivDelete at index 2 of the three-slot array, and the constructor passes index 2 to the
        // base as deleteIcon.
        sViewsWithIds.put(R.id.ivDelete, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivitySearchPathwayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemActivitySearchPathwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.base.library.widget.TintImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the next pass to rewrite the name even with no pathway set, which
                // then shows null text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No cast is made, so any value, null included, is accepted for this id.
        if (BR.pathway == variableId) {
            setPathway(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPathway(@Nullable java.lang.Object Pathway) {
        this.mPathway = Pathway;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pathway);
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
        java.lang.Object pathway = this.mPathway;

        // Example: after construction the flags are 0x2 and setPathway(42) makes them 0x3; 42 is
        // not a SearchBean, so the name shows "42", while null would hand null to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
            // a via city of the city picker is a SearchBean shown by its name; the pathway page hands plain names
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, pathway instanceof com.zalvarex.travel.bean.SearchBean
                    ? ((com.zalvarex.travel.bean.SearchBean) pathway).name : pathway != null ? String.valueOf(pathway) : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPathway
        flag 1 (0x2L): null
    flag mapping end*/
}
