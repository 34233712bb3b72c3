/*
 * Fills one address search result. setSearchBean stores the SearchBean, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings writes the bean's getAddress() value into tvAddress. The
 * layout variable is registered under BR.item, so callers binding by id use that id, not one named
 * after the setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_activity_search_address.
 */
public class TravelItemActivitySearchAddressBindingImpl extends TravelItemActivitySearchAddressBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // nameText is found by the tvName id in slot 1, and tvAddress by its own id in slot 2.
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvAddress, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivitySearchAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelItemActivitySearchAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh, so the first rebind writes the address text even
                // before a result is set.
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
        // BR.item is the only accepted id; others return false. A value that is not a SearchBean
        // fails at the cast.
        if (BR.item == variableId) {
            setSearchBean((com.zalvarex.travel.bean.SearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchBean(@Nullable com.zalvarex.travel.bean.SearchBean SearchBean) {
        this.mSearchBean = SearchBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers listen under BR.item, the same id setVariable accepts.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a result set during the update raises a
        // new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.SearchBean searchBean = this.mSearchBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null result clears the address text instead of calling getAddress on null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, searchBean != null ? searchBean.getAddress() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSearchBean
        flag 1 (0x2L): null
    flag mapping end*/
}
