/*
 * Binds the views of a university details layout to a UniversityInfo model. The constructor maps
 * the view hierarchy into 19 slots, passes the views to the superclass, clears tags on the seven
 * bound views and marks everything dirty. setUniversityInfo stores the model and sets a dirty bit,
 * and executeBindings later reads those bits to derive text, visibility and image URLs and push
 * them into the views. The mDirtyFlags field is the state shared between the setters and the
 * binding pass, and every access to it synchronizes on this.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivityUniversityDetailsBindingImpl extends TravelActivityUniversityDetailsBinding {

    /**
     * There are no included sub-layouts, so null is passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no bound expression to its slot in the bindings array, here slots
     * 7 to 18. Slots 0 to 6 hold the root and the six views whose values are bound.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flBack, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.banSliding, 10);
        sViewsWithIds.put(R.id.viewTitleDisplay, 11);
        sViewsWithIds.put(R.id.layoutContent, 12);
        sViewsWithIds.put(R.id.layoutTitle, 13);
        sViewsWithIds.put(R.id.rvLable, 14);
        sViewsWithIds.put(R.id.layoutGuide, 15);
        sViewsWithIds.put(R.id.btnGuide, 16);
        sViewsWithIds.put(R.id.viewContent, 17);
        sViewsWithIds.put(R.id.rvCatalog, 18);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 19 is the size of the bindings array: the root at slot 0, six bound views, and twelve
     * id-mapped views from sViewsWithIds (1 + 6 + 12 = 19).
     */
    public TravelActivityUniversityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the superclass constructor's parameter order. If either
     * side is reordered, views land in the wrong fields or the cast throws ClassCastException. A
     * local field count of 0 means no observable fields are tracked.
     */
    public TravelActivityUniversityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.library.widget.NestedAppBarLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.base.library.widget.NestedCoordinatorLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.base.library.widget.TintTexView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[11]
            );
        // The layout tags that located the bound views are cleared once the views are captured.
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.ivFavorite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        this.tvLocation.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // pass, so the views get their defaults even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with only the invalidate-all bit 0x2, which also discards the all-ones
     * start value. executeBindings tests against 0x3, so this bit alone re-runs every view
     * assignment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the writers use, so a bit set on another thread is seen.
     */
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
     * Sends the model variable id to setUniversityInfo and returns false for any other id. An
     * object that is not a UniversityInfo makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setUniversityInfo((com.zalvarex.travel.bean.UniversityInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so the next pass reads the new value.
     * notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
     * executeBindings instead of running it now. A null model is accepted and produces the default
     * values.
     */
    @Override
    public void setUniversityInfo(com.zalvarex.travel.bean.UniversityInfo UniversityInfo) {
        this.universityInfo = UniversityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the flags in one locked step. A change that arrives during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.bean.UniversityInfo model = universityInfo;
        java.lang.String modelFirstPhoto = null;
        java.lang.String modelName = null;
        java.lang.String modelSchoolBadge = null;
        int modelChildNum = 0;
        boolean modelJavaLangObjectNull = false;
        java.lang.String modelChildNumText = null;
        int modelChildNumVisibility = 0;
        java.lang.String modelNameGuideTitle = null;
        java.lang.String guideTitle = null;

        // Either the model bit or the invalidate-all bit forces every derived value to be
        // recomputed. With a null model the reads are skipped, so the strings stay null and
        // childNum stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.firstPhoto
                    modelFirstPhoto = model.getFirstPhoto();
                    // read model.childNum
                    modelChildNum = model.childNum;
                    // read model.name
                    modelName = model.name;
                    // read model.schoolBadge
                    modelSchoolBadge = model.schoolBadge;
                }


                // read (model) == null
                modelJavaLangObjectNull = (model) == null;
            // Records the branch of the null test as bit 0x10 (not null) or 0x20 (null). Only 0x10
            // is tested later, to decide whether the name-based title is built.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (""+model.childNum)+("个讲解点")
                modelChildNumText = (""+modelChildNum)+("个讲解点");
                // read model.childNum == 0
                boolean modelChildNumZero = modelChildNum == 0;
            // A childNum of 0 sets bit 0x8 and hides the counter; any other value sets 0x4 and
            // shows it. For example, childNum 12 gives the text "12" followed by the fixed suffix
            // and View.VISIBLE. A null model leaves childNum at 0, so the counter is GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelChildNumZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (model.childNum == 0) ? (View.GONE) : (View.VISIBLE)
                modelChildNumVisibility = (modelChildNumZero) ? (View.GONE) : (View.VISIBLE);
        }
        // The name-plus-suffix title is built only when bit 0x10 says the model is not null.
        if ((dirtyFlags & 0x10L) != 0) {

                // read (model.name) + ("校园电子导览")
                modelNameGuideTitle = (modelName) + ("校园电子导览");
        }
        // With a null model the title is the bare suffix string; otherwise it is the name followed
        // by that suffix.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ((model) == null) ? ("校园电子导览") : ((model.name) + ("校园电子导览"))
                guideTitle = (modelJavaLangObjectNull) ? ("校园电子导览") : (modelNameGuideTitle);
        }

        // One guard covers every view update, so any model change or invalidation rewrites all
        // bound views. Both of the first two image views load firstPhoto with default_image passed
        // for both drawable arguments. The badge is loaded through loadImageHead with 0 for both
        // trailing arguments.
        if ((dirtyFlags & 0x3L) != 0) {
                com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivBack, modelFirstPhoto, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBack.getContext(), com.base.library.R.drawable.default_image), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBack.getContext(), com.base.library.R.drawable.default_image));
                com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivShare, modelFirstPhoto, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivShare.getContext(), com.base.library.R.drawable.default_image), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivShare.getContext(), com.base.library.R.drawable.default_image));
                com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivFavorite, modelSchoolBadge, 0, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, modelChildNumText);
                this.tvFollow.setVisibility(modelChildNumVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, guideTitle);
                // tvLocation shows the raw name, which stays null when there is no model.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): model.childNum == 0 is false
        flag 3 (0x8L): model.childNum == 0 is true
        flag 4 (0x10L): (model) == null is false
        flag 5 (0x20L): (model) == null is true
    flag mapping end*/
}
