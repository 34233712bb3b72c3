/*
 * Connects the university card layout to one ScenicBean. Views at indices 2 to 4 are found by
 * resource id through sViewsWithIds, the card at index 1 by its binding tag, and the FrameLayout
 * root sits at index 0. setScenic stores the bean, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the flags under lock and, if either bit was
 * set, loads the bean's icon URL into ivImage and its name into tvName; cityText gets no value
 * here.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_fragment_university_list.
 */
public class TravelItemFragmentUniversityListBindingImpl extends TravelItemFragmentUniversityListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot in the bindings array; the slots must match the
        // indices cast in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvCity, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelItemFragmentUniversityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root, the card and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentUniversityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the card was found by tag, so only its tag and the root's are cleared.
        this.card.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 after the field initializers ran, so the first pass binds the card even before
        // any bean is set.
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
        // Only BR.scenic is accepted; any other id returns false and leaves the bean unchanged.
        if (BR.scenic == variableId) {
            setScenic((com.zalvarex.travel.bean.ScenicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScenic(@Nullable com.zalvarex.travel.bean.ScenicBean Scenic) {
        // Stored before the locked flag update, so the rebind that sees bit 0x1 reads this bean.
        this.mScenic = Scenic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scenic);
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
        com.zalvarex.travel.bean.ScenicBean scenic = this.mScenic;

        // Mask 0x3 covers both bits: a new bean (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean passes null for both the image URL and the name.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivImage, scenic != null ? scenic.iconUrl : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, scenic != null ? scenic.name : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mScenic
        flag 1 (0x2L): null
    flag mapping end*/
}
