/*
 * Binds one saved scenic entry inside a swipe menu layout. Of the mapped views, only the name text
 * takes a value from the collect bean; time, address, count and the others get no value from this
 * class. The setter stores the bean, sets flag 0x1 and requests a rebind. executeBindings then
 * writes scenicName whenever 0x1 or the whole-layout flag 0x2 is set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds the layout of TravelItemActivityScenicCollectBinding.
 */
public class TravelItemActivityScenicCollectBindingImpl extends TravelItemActivityScenicCollectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 11 are found by id. Slots 1 to 7 are found by layout tag.
        sViewsWithIds.put(R.id.ctvChecked, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.ivIcon, 10);
        sViewsWithIds.put(R.id.ivImage, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelItemActivityScenicCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityScenicCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing observable is watched and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.base.library.widget.TintImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.base.library.widget.SwipeMenuLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.layoutLeft.setTag(null);
        this.layoutRight.setTag(null);
        this.swipeMenuLayout.setTag(null);
        this.tvCollectName.setTag(null);
        this.tvCollectTime.setTag(null);
        this.tvCollectAddress.setTag(null);
        this.tvCollectCount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 & 0x3 is nonzero, the name is written on the first pass.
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
        // Either the model id or the item id sets the bean. A value of another type fails the cast
        // with ClassCastException.
        if (BR.model == variableId || BR.item == variableId) {
            setCollectBean((com.zalvarex.travel.bean.ScenicCollectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectBean(@Nullable com.zalvarex.travel.bean.ScenicCollectBean CollectBean) {
        this.mCollectBean = CollectBean;
        synchronized(this) {
            // The property change is reported under BR.model, whichever id was used to set the
            // bean.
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
            // Copying and clearing under the lock lets a change made during the pass schedule a
            // new one.
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.ScenicCollectBean collectBean = this.mCollectBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the name text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectName, collectBean != null ? collectBean.scenicName : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCollectBean
        flag 1 (0x2L): null
    flag mapping end*/
}
