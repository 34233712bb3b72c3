/*
 * Shows a suggested question as the text form of an arbitrary value. setData, reached directly or
 * through setVariable with BR.data, stores the value, sets bit 0x1 and requests a rebind.
 * invalidateAll sets the refresh bit 0x2. executeBindings snapshots and clears the mask under the
 * lock, and when either bit is set it writes String.valueOf of the value into tvQuestion. The
 * constructor captures the two tagged views and invalidates, so the text is applied on the first
 * pass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

/**
 * Binds travel_item_activity_gpt_question.
 */
public class TravelItemActivityGptQuestionBindingImpl extends TravelItemActivityGptQuestionBinding  {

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

    public TravelItemActivityGptQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is used, so both slots, the root at 0 and the question text at 1, come from
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TravelItemActivityGptQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only after each view has been captured into its field.
        this.tvQuestion.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit alone makes the next pass write the current value, even if it is
                // null.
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
        // No cast is made, so any object is accepted for BR.data. Other ids return false.
        if (BR.data == variableId) {
            setData(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.Object Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change under BR.data before the rebind is requested.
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
        java.lang.Object data = this.mData;

        // The mask 0x3 covers the value bit and the refresh bit, so either one triggers the text
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            // The text comes from String.valueOf. An Integer 42 shows as "42", and a null value
            // clears the text instead of showing "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, data != null ? String.valueOf(data) : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): null
    flag mapping end*/
}
