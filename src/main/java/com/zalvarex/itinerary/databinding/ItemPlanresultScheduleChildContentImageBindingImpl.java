/*
 * Shows one photo of a schedule row by taking a ScenicPhoto through either the data or the photo
 * variable and loading its url into the single ImageView. Each setter stores its value, sets its
 * own dirty bit, notifies listeners and requests a rebind. executeBindings then picks photo over
 * data and loads the image only when the chosen url is non-empty. Setting both before a frame
 * yields one rebind that sees both values.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * One photo of a schedule row; the spot lists bind it as data, the food lists as photo.
 */
public class ItemPlanresultScheduleChildContentImageBindingImpl extends ItemPlanresultScheduleChildContentImageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0 and ivImg is slot 1, so mapBindings is sized 2.
        sViewsWithIds.put(R.id.ivImg, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemPlanresultScheduleChildContentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemPlanresultScheduleChildContentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is invalidate all, above the 0x1 data bit and the 0x2 photo bit.
            mDirtyFlags = 0x4L;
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
        // Variable ids other than data and photo are refused with false; a value of another type
        // fails the cast.
        if (BR.data == variableId) {
            setData((com.zalvarex.travel.bean.ScenicPhoto) variable);
        }
        else if (BR.photo == variableId) {
            setPhoto((com.zalvarex.travel.bean.ScenicPhoto) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.zalvarex.travel.bean.ScenicPhoto data) {
        this.mData = data;
        synchronized(this) {
            // OR keeps any photo or invalidate bit already pending; for example, setPhoto then
            // setData before a frame gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setPhoto(com.zalvarex.travel.bean.ScenicPhoto photo) {
        this.mPhoto = photo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photo);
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
        com.zalvarex.travel.bean.ScenicPhoto data = mData;
        com.zalvarex.travel.bean.ScenicPhoto photo = mPhoto;
        // 0x7 covers all three bits, so any setter or invalidateAll leads to the reload check.
        if ((dirtyFlags & 0x7L) != 0) {
            // photo wins whenever it is non-null: if photo is set with an empty url and data holds
            // a url, nothing loads.
            com.zalvarex.travel.bean.ScenicPhoto shown = photo != null ? photo : data;
            // A null or empty url leaves the ImageView as it is.
            if (shown != null && shown.url != null && shown.url.length() > 0) {
                com.base.library.util.ImageViewAttrAdapter.loadImage(this.image, shown.url);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): photo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
