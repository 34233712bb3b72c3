/*
 * Binds a ScenicLineItem, set under BR.model, onto a row: the photo url, distance string, name and
 * summary, with the summary hidden when it is empty. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, reads the item's
 * values, works out the summary's visibility and writes everything in one block. The invalidate
 * bit 0x2, set at construction, also rounds the photo's corners.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentScenicLineBindingImpl extends TravelItemFragmentScenicLineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id only and receive no bound values; slots 1 to 4 are the
        // bound views.
        sViewsWithIds.put(R.id.layoutDistance, 5);
        sViewsWithIds.put(R.id.layoutScenic, 6);
        sViewsWithIds.put(R.id.tvNavigation, 7);
        sViewsWithIds.put(R.id.viewInterval, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public TravelItemFragmentScenicLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 the distance text, 2 the photo, 3 the name, 4 the summary, and
        // 5 to 8 the views found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentScenicLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 1 has no field in the base class; it is the text view that shows distanceStr.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvScenicName.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The item is accepted only under BR.model; any other id returns false.
        if (BR.model == variableId) {
            setItem((com.zalvarex.travel.bean.ScenicLineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.travel.bean.ScenicLineItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed, so a pending 0x2 from the constructor is kept and the first pass does both
            // jobs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        java.lang.String itemDistanceStr = null;
        java.lang.String itemScenicSummary = null;
        java.lang.String itemScenicPhoto = null;
        com.zalvarex.travel.bean.ScenicLineItem item = mItem;
        java.lang.String itemScenicName = null;
        boolean isEmptyItemScenicSummary = false;
        int tvSummaryVisibility = 0;

        // Either bit 0x1 or bit 0x2 recomputes everything, so a full invalidate before any item is
        // set still runs and writes nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                // distanceStr comes through a getter, while the name, photo and summary are read
                // straight from fields.
                if (item != null) {
                    // read item.distanceStr
                    itemDistanceStr = item.getDistanceStr();
                    // read item.scenicName
                    itemScenicName = item.scenicName;
                    // read item.scenicPhoto
                    itemScenicPhoto = item.scenicPhoto;
                    // read item.scenicSummary
                    itemScenicSummary = item.scenicSummary;
                }


                // read TextUtils.isEmpty(item.scenicSummary)
                isEmptyItemScenicSummary = android.text.TextUtils.isEmpty(itemScenicSummary);
            // TextUtils.isEmpty is true for null and for an empty string, so a missing item or an
            // empty summary hides tvSummary; a summary of one space is not empty and stays
            // VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyItemScenicSummary) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(item.scenicSummary) ? View.GONE : View.VISIBLE
                tvSummaryVisibility = ((isEmptyItemScenicSummary) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Rounds the photo's corners with a radius argument of 5, only on an invalidate pass and
        // not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            com.base.library.util.OutlineUtils.setRoundedCorners(this.ivPhoto, 5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The url is null when the item or its scenicPhoto is null, and the call is made
            // anyway.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivPhoto, itemScenicPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScenicName, itemScenicName);
            // Visibility is set before the text, and a hidden summary still receives its null or
            // empty text.
            this.tvSummary.setVisibility(tvSummaryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, itemScenicSummary);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
