/*
 * Binds a scenic list row to one ScenicDetailsBean: the cover image is loaded from the first
 * photo, the title shows the show name, and a badge's visibility follows mustVisit. setModel sets
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings refreshes the three
 * model-driven views when either bit is set. It applies rounded corners to the inner FrameLayout
 * only on the 0x2 pass, since that styling does not depend on the model.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.OutlineUtils;
import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemDialogSubScenicListBindingImpl extends TravelItemDialogSubScenicListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. The views not listed here (indices 0 to
     * 4) are found by their layout tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLottiePlay, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.tvMore, 7);
    }
    // views
    public final android.widget.FrameLayout mboundView1;
    public final android.widget.LinearLayout mboundView0;

    public TravelItemDialogSubScenicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: indices 0 to 4 are tagged views and 5 to 7 come from sViewsWithIds,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TravelItemDialogSubScenicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.base.library.widget.TintTexView) bindings[7]
            , (com.base.library.widget.TintTexView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout-assigned tags from the bound views now that they have been located.
        this.ivCover.setTag(null);
        this.ivMustVisit.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2. Since the 0x3 mask
        // includes that bit, the first pass also sets the model views, using null or zero values
        // while no model has been set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.zalvarex.travel.bean.ScenicDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.zalvarex.travel.bean.ScenicDetailsBean Model) {
        this.mModel = Model;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.ScenicDetailsBean model = this.mModel;
        int modelMustVisit = 0;
        java.lang.String modelFirstPhoto = null;
        java.lang.String modelShowName = null;
        int ivMustVisitAndroidVisibilityGone = 0;

        // With a null model the defaults stay: mustVisit 0 gives GONE, and a null photo and name
        // are passed to the image loader and the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.mustVisit
                    modelMustVisit = model.mustVisit;
                    // read model.firstPhoto
                    modelFirstPhoto = model.getFirstPhoto();
                    // read model.showName
                    modelShowName = model.getShowName();
                }

                // read (model.mustVisit) == (1)
                boolean modelMustVisitJavaLangObjectNull1 = (modelMustVisit) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelMustVisitJavaLangObjectNull1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                        // Only mustVisit equal to exactly 1 shows the badge. Any other value, such
                        // as 2, gives GONE.
                        ivMustVisitAndroidVisibilityGone = modelMustVisitJavaLangObjectNull1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAttrAdapter.loadImage(this.ivCover, modelFirstPhoto);
            this.ivMustVisit.setVisibility(ivMustVisitAndroidVisibilityGone);
            this.tvTitle.setText(modelShowName);
        }
        // Only invalidateAll sets 0x2, so a later setModel, which leaves dirtyFlags at 0x1, does
        // not reapply the corner radius of 5.
        if ((dirtyFlags & 0x2L) != 0) {
            OutlineUtils.setRoundedCorners(this.mboundView1, 5);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
