/*
 * Builds the feedback form binding from an inflated root. The id table and the binding tags give a
 * fourteen-slot array, and the constructor casts the slots into the base fields and clears the
 * tags. A single dirty flag tracks pending rebinds. No variables or observed fields exist, so a
 * rebind only clears that flag.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

/**
 * Binds travel_scenic_corrective_feedback.
 */
public class TravelScenicCorrectiveFeedbackBindingImpl extends TravelScenicCorrectiveFeedbackBinding  {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ratingBar and tvTips are found by id, taking the last slots, 12 and 13; slots 0 to
        // 11 come from binding tags.
        sViewsWithIds.put(R.id.ratingBar, 12);
        sViewsWithIds.put(R.id.tvTips, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelScenicCorrectiveFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TravelScenicCorrectiveFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 follow the parameter order. The exceptions are ratingBar and tvTips, the
        // third and seventh parameters, which come from slots 12 and 13, so keep these casts
        // matched to the id table when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.base.library.widget.RatingBar) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Clears the binding tags on the eleven views found through them; ratingBar and tvTips
        // were found by id and are left as they are.
        this.layoutRatingTabs.setTag(null);
        this.rvRatingItems.setTag(null);
        this.layoutQuestion.setTag(null);
        this.rvFirstError.setTag(null);
        this.rvSecondError.setTag(null);
        this.etAdvice.setTag(null);
        this.tvWordCount.setTag(null);
        this.rvImages.setTag(null);
        this.tvUploadHint.setTag(null);
        this.flReward.setTag(null);
        this.btnSubmit.setTag(null);
        // The root container sits in slot 0 and has its own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind, which only consumes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; any non-zero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flag under the lock; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
