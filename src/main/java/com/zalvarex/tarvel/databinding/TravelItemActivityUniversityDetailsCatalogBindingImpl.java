/*
 * Shows one university catalog card from a UniversityModule, with its type name as title and its
 * cover image in icon. The value arrives under the data id; setUniversity stores it and sets bit
 * 0, and executeBindings writes both views when bit 0 or the full-refresh bit 1 is set, passing
 * null to each when no module was set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds the layout of TravelItemActivityUniversityDetailsCatalogBinding.
 */
public class TravelItemActivityUniversityDetailsCatalogBindingImpl extends TravelItemActivityUniversityDetailsCatalogBinding  {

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

    public TravelItemActivityUniversityDetailsCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all five slots come from binding tags: 0 is the root FrameLayout and 1
        // to 4 are card, icon, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityUniversityDetailsCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // These four views were found by tag, so their tags are cleared once they are stored.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.data == variableId) {
            // A value that is not a UniversityModule fails the cast with ClassCastException; null
            // is accepted and blanks title and icon on the next pass.
            setUniversity((com.zalvarex.travel.bean.UniversityModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUniversity(@Nullable com.zalvarex.travel.bean.UniversityModule University) {
        this.mUniversity = University;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under data, the same id setVariable accepts.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.UniversityModule university = this.mUniversity;

        // Example: after construction the flags are 0x2; setUniversity makes them 0x3, and 0x3 &
        // 0x3 is non-zero, so title gets getTypeName() and icon gets getCoverImage().
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, university != null ? university.getTypeName() : null);
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.icon, university != null ? university.getCoverImage() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mUniversity
        flag 1 (0x2L): null
    flag mapping end*/
}
