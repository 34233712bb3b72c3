/*
 * Connects a scenic item layout of eleven views to one ScenicBean. The first constructor collects
 * the root and ten child views through mapBindings. The second hands them to the base class,
 * clears their tags and marks everything dirty. setScenic or setVariable store the bean, set bit
 * 0x1 and ask for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the object's lock and, when either bit was set, pushes the bean's icon URL into
 * imageView and its name into titleText, or null for both when no bean is set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemFragmentScenicListBinding.
 */
public class TravelItemFragmentScenicListBindingImpl extends TravelItemFragmentScenicListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelItemFragmentScenicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 is the root at index 0 plus the ten child views. With sViewsWithIds null
        // no view is looked up by id, so each one is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentScenicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.base.library.widget.TintImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags used to find these views, leaving each view's tag free.
        this.cardView.setTag(null);
        this.tintImage.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.infoText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so its 0x2 replaces the all-ones start value of
        // mDirtyFlags and the first pass binds the current, possibly null, bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 test in executeBindings.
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
        // Both ids route to setScenic. A non-null object that is not a ScenicBean fails the cast
        // with ClassCastException, while null passes and clears the bean.
        if (BR.scenic == variableId || BR.model == variableId) {
            setScenic((com.zalvarex.travel.bean.ScenicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScenic(@Nullable com.zalvarex.travel.bean.ScenicBean Scenic) {
        // Written before the flag is set under the lock, so a rebind that sees bit 0x1 also sees
        // this value.
        this.scenic = Scenic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scenic);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and there is
        // no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step means flags set after this point trigger
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.ScenicBean scenic = this.scenic;

        // Example: after only setScenic, 0x1 & 0x3 = 0x1, so both views update; after
        // invalidateAll, 0x2 & 0x3 = 0x2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only imageView and titleText get values here; the other views receive nothing from
            // this pass.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.imageView, scenic != null ? scenic.iconUrl : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, scenic != null ? scenic.name : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scenic
        flag 1 (0x2L): null
    flag mapping end*/
}
