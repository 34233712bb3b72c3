/*
 * Binds a search result row to an AmapSearchBean. The constructor maps the inflated tree into ten
 * slots and casts them into the base fields. setSearchBean, or setVariable with BR.model, stores
 * the bean and marks bit 0x1, and invalidateAll marks 0x2 so that the first pass runs even with no
 * bean. executeBindings reads the bean's photo and name into the image and name views, and never
 * writes the score, hours, address or check mark.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.AmapSearchBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityRoutePlanningSearchBindingImpl extends TravelItemActivityRoutePlanningSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 9; slot 0 is the root and slots 1 and 2 are the photo and
        // name, whose tags the constructor clears, so the slot count and the casts must change
        // together.
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.layoutScenic, 4);
        sViewsWithIds.put(R.id.llOther, 5);
        sViewsWithIds.put(R.id.tvScore, 6);
        sViewsWithIds.put(R.id.tvOpeningHours, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.ctvChecked, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelItemActivityRoutePlanningSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityRoutePlanningSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks 0x2 and schedules a pass, so the row is bound once before any bean is set; with no
        // bean, both the photo and the name receive null.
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

    /**
     * Accepts only BR.model and returns false for any other id. A value that is not an
     * AmapSearchBean fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setSearchBean((AmapSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies BR.model and schedules a pass. A null bean is
     * allowed.
     */
    @Override
    public void setSearchBean(@Nullable AmapSearchBean Model) {
        this.mSearchBean = Model;
        synchronized(this) {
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
        java.lang.String modelPhoto = null;
        java.lang.String modelName = null;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs mid-pass
            // sets its bit again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmapSearchBean model = mSearchBean;

        // Either bit 0x1 (new bean) or 0x2 (full refresh) causes the bean to be read; a null bean
        // leaves both values null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.photo
                    modelPhoto = model.photo;
                    // read model.name
                    modelName = model.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both writes run on every pass with either bit set, so a reused row always replaces
            // the previous bean's photo and name.
            com.base.library.util.ImageViewAttrAdapter.loadImageRect(this.ivPhoto, modelPhoto, 10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
