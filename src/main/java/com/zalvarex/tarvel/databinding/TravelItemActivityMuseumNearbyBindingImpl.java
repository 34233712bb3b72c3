/*
 * Binds the nearby-museums section. It takes no data variables. Its only binding work runs when
 * invalidateAll has set bit 0x1 and rounds the corners of three text views with a radius of 4. The
 * static table maps the title row, the list, the empty-state layout, its image and the tips text
 * to fixed slots in the bindings array so the base class receives them.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.util.OutlineUtils;
import com.base.library.widget.TintTexView;
import com.zalvarex.tarvel.R;

public class TravelItemActivityMuseumNearbyBindingImpl extends TravelItemActivityMuseumNearbyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNearbyTitle, 4);
        sViewsWithIds.put(R.id.rvNearbyMuseum, 5);
        sViewsWithIds.put(R.id.layoutNoData, 6);
        sViewsWithIds.put(R.id.img_empty, 7);
        sViewsWithIds.put(R.id.tvTips, 8);
    }

    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView2;

    public long mDirtyFlags = -1L;

    public TravelItemActivityMuseumNearbyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Passes slots 7, 4, 6, 5, 1, 3 and 8 to the base class in its parameter order. tintTextView
     * (slot 1) and textView (slot 3) are then rounded together with mboundView2 (slot 2).
     */
    public TravelItemActivityMuseumNearbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (TintTexView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tintTextView.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here because no variable can change after the first bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and again after any later invalidateAll. The 4 is passed as given
        // to OutlineUtils.setRoundedCorners for each view.
        if ((dirtyFlags & 0x1L) != 0) {

            OutlineUtils.setRoundedCorners(this.mboundView2, 4);
            OutlineUtils.setRoundedCorners(this.tintTextView, 4);
            OutlineUtils.setRoundedCorners(this.textView, 4);
        }
    }
}
