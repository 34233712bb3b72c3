/*
 * Holds the feedback form's fourteen id views and its RelativeLayout root. The one-argument
 * constructor asks mapBindings for a 15-slot array. The three-argument constructor passes slots 1
 * to 14 to the superclass, keeps slot 0 as the root, then schedules a rebind. There are no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings only keep the
 * dirty flag in step with requests.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

public class UserFragmentFeedbackBindingImpl extends UserFragmentFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to a fixed slot. The highest slot is 14, which is why mapBindings is asked
        // for 15 entries including the root at 0.
        sViewsWithIds.put(R.id.llType, 1);
        sViewsWithIds.put(R.id.rbtnApp, 2);
        sViewsWithIds.put(R.id.rbtnVip, 3);
        sViewsWithIds.put(R.id.rbtnMap, 4);
        sViewsWithIds.put(R.id.rbtnReport, 5);
        sViewsWithIds.put(R.id.rbtnOther, 6);
        sViewsWithIds.put(R.id.etProposal, 7);
        sViewsWithIds.put(R.id.tvProposalNum, 8);
        sViewsWithIds.put(R.id.rvImage, 9);
        sViewsWithIds.put(R.id.tvImageTips, 10);
        sViewsWithIds.put(R.id.etContact, 11);
        sViewsWithIds.put(R.id.viewBtn, 12);
        sViewsWithIds.put(R.id.tvCustomerService, 13);
        sViewsWithIds.put(R.id.btnSend, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public UserFragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public UserFragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered alphabetically by view id (btnSend, etContact, etProposal, llType,
        // the radio buttons, rvImage, the TextViews, viewBtn), so the slot numbers look scrambled.
        // Adding a view means inserting its slot where the superclass constructor's parameter list
        // expects it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the constructor's invalidateAll until the next
            // executeBindings clears the flag. There is no child binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and stores nothing, since no variable is read anywhere
            // here.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
