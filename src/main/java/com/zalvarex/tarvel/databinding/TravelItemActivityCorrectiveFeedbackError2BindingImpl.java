/*
 * Shows a second-level error option and marks its name text as selected or not. The option bean
 * sets bit 0x1 and the Boolean selection sets 0x2, routed from the model and item ids. The refresh
 * bit 0x4 is set by invalidateAll. executeBindings snapshots and clears the mask under the lock,
 * then, if any bit is set, writes secondContent into tvName and applies the selection to tvName.
 * The constructor resolves tvName by its resource id and the root by tag, then invalidates, so the
 * first pass always runs.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;

/**
 * Binds travel_item_activity_corrective_feedback_error2.
 */
public class TravelItemActivityCorrectiveFeedbackError2BindingImpl extends TravelItemActivityCorrectiveFeedbackError2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvName is located by its resource id and placed at index 1, which is why its tag is not
        // cleared in the constructor.
        sViewsWithIds.put(R.id.tvName, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TravelItemActivityCorrectiveFeedbackError2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityCorrectiveFeedbackError2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root layout is not passed to the superclass, so this class keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the refresh bit still causes both values to be rebound on the next
                // pass, since the mask test covers all three bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id has its own setter. A value of the wrong class for its id throws
        // ClassCastException, and unknown ids return false.
        if (BR.model == variableId) {
            setQuestionErrorInfo((com.zalvarex.travel.http.respond.FeedbackQuestionRes.QuestionErrorInfo) variable);
        }
        else if (BR.item == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionErrorInfo(@Nullable com.zalvarex.travel.http.respond.FeedbackQuestionRes.QuestionErrorInfo QuestionErrorInfo) {
        this.mQuestionErrorInfo = QuestionErrorInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The option is announced under model and the selection under item, matching the ids that
        // setVariable accepts.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            // The mask is cleared at the same moment it is read, so a setter that runs afterwards
            // leaves its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.http.respond.FeedbackQuestionRes.QuestionErrorInfo questionErrorInfo = this.mQuestionErrorInfo;
        java.lang.Boolean selected = this.mSelected;

        // Example: after setQuestionErrorInfo and setSelected the flags are 0x3, and 0x3 & 0x7 is
        // nonzero, so the text and the selection are both written in one pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing option gives null text rather than an exception.
            String name = questionErrorInfo != null ? questionErrorInfo.secondContent : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            // A null selection unboxes to false. Unlike the first-level item, the state goes to
            // tvName and not to the root.
            this.tvName.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(selected));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mQuestionErrorInfo
        flag 1 (0x2L): mSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
