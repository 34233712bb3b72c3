/*
 * Fills one ticket row. setData stores the TicketBean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then writes the name, and the price with a yuan sign, into their text views. The
 * tag list and buy view are only located here, with no values bound to them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_activity_scenic_overview_ticket.
 */
public class TravelItemActivityScenicOverviewTicketBindingImpl extends TravelItemActivityScenicOverviewTicketBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table places tvName in slot 3 and tvPrice in slot 4. The tag list in slot 1 and
        // the buy view in slot 2 are found through their binding tags.
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityScenicOverviewTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityScenicOverviewTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Releases the binding tags used to locate these two views, so their tags are free for
        // other use.
        this.tagRecyclerView.setTag(null);
        this.ticketView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh, so the first rebind writes both texts, null when
                // no ticket has been set yet.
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
        // Only BR.data is accepted; any other id returns false. A value that is not a TicketBean
        // fails at the cast.
        if (BR.data == variableId) {
            setData((com.zalvarex.travel.bean.TicketBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zalvarex.travel.bean.TicketBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData made during the update sets a new bit
        // and brings another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.TicketBean data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, data != null ? data.name : null);
            // With price 58 the text reads "¥58"; a null ticket clears both name and price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, data != null ? "¥" + data.price : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): null
    flag mapping end*/
}
