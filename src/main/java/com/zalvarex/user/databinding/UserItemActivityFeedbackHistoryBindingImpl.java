/*
 * Fills a feedback history row from a FeedbackBean. setVariable with BR.item, or setFeedbackBean
 * directly, stores the bean, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and reads four strings from the bean.
 * It shows the layoutHandle section only when the handling description is non-empty.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;
import com.zalvarex.user.bean.FeedbackBean;

import com.zalvarex.module.unimp.BR;

public class UserItemActivityFeedbackHistoryBindingImpl extends UserItemActivityFeedbackHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // rvFile is the only view found by id, in slot 6. Slots 1 to 5 hold views located by their
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.rvFile, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public UserItemActivityFeedbackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserItemActivityFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameters: layoutHandle 4, rvFile 6, tvContent 3,
        // tvCreateTime 2, tvHandleDesc 5, tvQuestionType 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each view reached by tag has its tag cleared once it is in the array.
        this.layoutHandle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvHandleDesc.setTag(null);
        this.tvQuestionType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to rebind every view, even if no bean was ever set.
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
        // The bean is accepted only under BR.item, and a non-FeedbackBean value there throws
        // ClassCastException.
        if (BR.item == variableId) {
            setFeedbackBean((FeedbackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackBean(@Nullable FeedbackBean FeedbackBean) {
        // The field is written before the flag, so the pass scheduled by requestRebind reads the
        // new bean.
        this.mFeedbackBean = FeedbackBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean never start a pass. A
        // changed bean needs setFeedbackBean again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a setter that runs during the
            // pass sets its bit again and gets a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackBean feedbackBean = mFeedbackBean;
        int layoutHandleVISIBLEGONE = 0;
        java.lang.String feedbackBeanHandleDesc = null;
        java.lang.String feedbackBeanFeedbackContent = null;
        java.lang.String feedbackBeanQuestionTypeText = null;
        boolean feedbackBeanHandleDescIsEmpty = false;
        java.lang.String feedbackBeanCreateTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all four strings stay null, so the TextViews are set to null
                // text and the handling section is hidden.
                if (feedbackBean != null) {
                    // read feedbackBean.handleDesc
                    feedbackBeanHandleDesc = feedbackBean.getHandleDesc();
                    // read feedbackBean.feedbackContent
                    feedbackBeanFeedbackContent = feedbackBean.getFeedbackContent();
                    // read feedbackBean.questionTypeText
                    feedbackBeanQuestionTypeText = feedbackBean.getQuestionTypeText();
                    // read feedbackBean.createTimeText
                    feedbackBeanCreateTimeText = feedbackBean.getCreateTimeText();
                }

                    // read TextUtils.isEmpty(feedbackBean.handleDesc)
                    feedbackBeanHandleDescIsEmpty = android.text.TextUtils.isEmpty(feedbackBeanHandleDesc);
                if((dirtyFlags & 0x3L) != 0) {
                    if(feedbackBeanHandleDescIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read TextUtils.isEmpty(feedbackBean.handleDesc) ? View.GONE : View.VISIBLE
                    layoutHandleVISIBLEGONE = (feedbackBeanHandleDescIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // Example: a handleDesc of "" or null makes isEmpty true, so layoutHandle becomes GONE. A
        // handleDesc of "done" makes it false and VISIBLE, and tvHandleDesc shows the same string.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutHandle.setVisibility(layoutHandleVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, feedbackBeanFeedbackContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, feedbackBeanCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandleDesc, feedbackBeanHandleDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionType, feedbackBeanQuestionTypeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackBean
        flag 1 (0x2L): null
        flag 2 (0x4L): feedbackBean.handleDesc
TextUtils.isEmpty(feedbackBean.handleDesc) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): feedbackBean.handleDesc
TextUtils.isEmpty(feedbackBean.handleDesc) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
