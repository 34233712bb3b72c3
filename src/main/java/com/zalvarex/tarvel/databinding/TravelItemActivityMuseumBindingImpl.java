/*
 * Shows a `MuseumInfo`'s photo in `ivImage` and its `showName` in `tvName`, inside a
 * `ConstraintLayout` root. `setVariable` accepts only `BR.museumInfo`. The setter stores the bean,
 * sets bit 0x1 and requests a rebind. `invalidateAll` sets 0x2. `executeBindings` snapshots and
 * clears the flags under lock, and when either bit is set it reads the bean and writes both views.
 * The other six views are found by id and have no binding expression.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityMuseumBindingImpl extends TravelItemActivityMuseumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAddress, 3);
        sViewsWithIds.put(R.id.ivDistance, 4);
        sViewsWithIds.put(R.id.tvDistance, 5);
        sViewsWithIds.put(R.id.tvNav, 6);
        sViewsWithIds.put(R.id.tvExhibitsNum, 7);
        // These six views are found only by id. Slots 1 and 2 are taken by the bound `ivImage` and
        // `tvName`.
        sViewsWithIds.put(R.id.tvScenicDetails, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelItemActivityMuseumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityMuseumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.library.widget.TintImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.base.library.widget.TintTexView) bindings[7]
            , (com.base.library.widget.TintTexView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Only the expression-bound views and the root have their binding tags cleared.
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any other bits, but 0x2 alone still triggers the full
                // write in `executeBindings`.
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
        // This layout is keyed on BR.museumInfo, not the BR.item id used by the list item
        // layouts.
        if (BR.museumInfo == variableId) {
            setMuseumInfo((com.zalvarex.travel.bean.MuseumInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuseumInfo(@Nullable com.zalvarex.travel.bean.MuseumInfo MuseumInfo) {
        this.museumInfo = MuseumInfo;
        synchronized(this) {
            // The OR keeps a pending 0x2, so no scheduled full rebind is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.museumInfo);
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
            // Clearing under the same lock as the setters ensures a change made during the bind
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String museumInfoPhotoUrl = null;
        com.zalvarex.travel.bean.MuseumInfo museumInfo = this.museumInfo;
        java.lang.String museumInfoShowName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both values stay null. `loadImage` then gets a null URL and
                // `tvName` is set to null text.
                if (museumInfo != null) {
                    // read museumInfo.showName
                    museumInfoShowName = museumInfo.showName;
                    // read museumInfo.getPhotoUrl()
                    museumInfoPhotoUrl = museumInfo.getPhotoUrl();
                }
        }
        // Bits 0x1 and 0x2 cover every input, so both views are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivImage, museumInfoPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, museumInfoShowName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): museumInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
