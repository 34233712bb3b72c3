/*
 * Fills a feedback history row from a ScenicFeedbackBean. The constructor maps the tree into
 * eleven slots and casts them into the base fields. setScenicFeedbackBean, or setVariable with
 * BR.model, stores the bean and marks bit 0x1, and invalidateAll marks 0x2. executeBindings writes
 * the scenic name, creation time, error type, error content, rating text and handling note. The
 * rating block shows only for a rating above 0, while the error type, error content and handling
 * block hide when their text is empty; the rating bar and file list get no data here.
 */
package com.zalvarex.tarvel.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ScenicFeedbackBean;

import com.zalvarex.module.unimp.BR;

public class TravelItemActivityScenicFeedbackHistoryBindingImpl extends TravelItemActivityScenicFeedbackHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the rating bar and file list are found by id, in slots 9 and 10; slots 1 to 8 are
        // the views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.rvFile, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityScenicFeedbackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityScenicFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.base.library.widget.RatingBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRating.setTag(null);
        this.layoutHandle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvErrorType.setTag(null);
        this.tvRating.setTag(null);
        this.tvHandleDesc.setTag(null);
        this.tvScenicName.setTag(null);
        setRootTag(root);
        // Marks 0x2 and schedules a pass, so before any bean arrives the row is bound with rating
        // 0 and null texts, which hides the rating block and every text-dependent view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1; 0x2 still passes every 0x3 test, so no
                // write is skipped.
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
     * Accepts only BR.model and returns false for any other id. A value that is not a
     * ScenicFeedbackBean fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setScenicFeedbackBean((ScenicFeedbackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean in mFeedbackBean, sets bit 0x1 under the lock, notifies BR.model and
     * schedules a pass. A null bean is allowed.
     */
    @Override
    public void setScenicFeedbackBean(@Nullable ScenicFeedbackBean Model) {
        this.mFeedbackBean = Model;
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
        int modelRating = 0;
        boolean modelHandleDescEmpty = false;
        java.lang.String modelHandleDesc = null;
        java.lang.String modelErrorContent = null;
        boolean modelErrorTypeEmpty = false;
        java.lang.String modelErrorTypeText = null;
        java.lang.String modelScenicName = null;
        java.lang.String modelCreateTimeText = null;
        java.lang.String modelRatingText = null;
        int modelErrorContentEmptyViewGONEViewVISIBLE = 0;
        int modelErrorTypeEmptyViewGONEViewVISIBLE = 0;
        int modelHandleDescEmptyViewGONEViewVISIBLE = 0;
        int modelRatingJavaLangIntegerZeroViewVISIBLEViewGONE = 0;
        boolean modelRatingJavaLangIntegerZero = false;
        boolean modelErrorContentEmpty = false;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter running during the pass
            // sets its bit again and the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScenicFeedbackBean model = mFeedbackBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves rating at 0 and every string null, and TextUtils.isEmpty
                // treats null as empty.
                if (model != null) {
                    // read model.rating
                    modelRating = model.getRating();
                    // read model.errorTypeText
                    modelErrorTypeText = model.getErrorTypeText();
                    // read model.handleDesc
                    modelHandleDesc = model.getHandleDesc();
                    // read model.scenicName
                    modelScenicName = model.getScenicName();
                    // read model.createTimeText
                    modelCreateTimeText = model.getCreateTimeText();
                    // read model.errorContent
                    modelErrorContent = model.getErrorContent();
                    // read model.ratingText
                    modelRatingText = model.getRatingText();
                }


                // read model.rating > 0
                modelRatingJavaLangIntegerZero = (modelRating) > (0);
                // read isEmpty(model.errorTypeText)
                modelErrorTypeEmpty = TextUtils.isEmpty(modelErrorTypeText);
                // read isEmpty(model.handleDesc)
                modelHandleDescEmpty = TextUtils.isEmpty(modelHandleDesc);
                // read isEmpty(model.errorContent)
                modelErrorContentEmpty = TextUtils.isEmpty(modelErrorContent);
                // Each check sets one of two branch bits: a rating above 0 gives 0x20, else 0x10;
                // an empty error type gives 0x80, else 0x40; an empty handling note gives 0x200,
                // else 0x100; empty error content gives 0x8, else 0x4. No later step reads these
                // bits.
                if((dirtyFlags & 0x3L) != 0) {
                        if(modelRatingJavaLangIntegerZero) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(modelErrorTypeEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(modelHandleDescEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(modelErrorContentEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read model.rating > 0 ? View.VISIBLE : View.GONE
                modelRatingJavaLangIntegerZeroViewVISIBLEViewGONE = modelRatingJavaLangIntegerZero ? android.view.View.VISIBLE : android.view.View.GONE;
                // read isEmpty(model.errorTypeText) ? View.GONE : View.VISIBLE
                modelErrorTypeEmptyViewGONEViewVISIBLE = modelErrorTypeEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read isEmpty(model.handleDesc) ? View.GONE : View.VISIBLE
                modelHandleDescEmptyViewGONEViewVISIBLE = modelHandleDescEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read isEmpty(model.errorContent) ? View.GONE : View.VISIBLE
                modelErrorContentEmptyViewGONEViewVISIBLE = modelErrorContentEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: rating 4 with an empty handling note shows layoutRating and hides layoutHandle;
        // a rating of 0 or below hides layoutRating even if ratingText has a value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutRating.setVisibility(modelRatingJavaLangIntegerZeroViewVISIBLEViewGONE);
            // The whole handling block hides when the note is empty, not only the note text.
            this.layoutHandle.setVisibility(modelHandleDescEmptyViewGONEViewVISIBLE);
            this.tvErrorContent.setVisibility(modelErrorContentEmptyViewGONEViewVISIBLE);
            // Text is written even to hidden views, so they already hold the current value if
            // shown again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorContent, modelErrorContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, modelCreateTimeText);
            this.tvErrorType.setVisibility(modelErrorTypeEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorType, modelErrorTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRating, modelRatingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandleDesc, modelHandleDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScenicName, modelScenicName);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll makes the value 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
