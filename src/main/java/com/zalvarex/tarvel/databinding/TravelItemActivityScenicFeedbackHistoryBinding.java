/*
 * Gives one feedback history row handles to its ten views: texts for the scenic name, create time,
 * error type and content, rating and handling reply, plus a rating bar with its layout, a handle
 * layout and a file list. The feedback sits in a protected bindable field that is filled through
 * the abstract setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.RatingBar;
import com.zalvarex.travel.bean.ScenicFeedbackBean;

/**
 * Base binding of one feedback history row: scenic name, error type and content, rating, files and
 * the handling reply; the feedback arrives through setScenicFeedbackBean.
 */
public abstract class TravelItemActivityScenicFeedbackHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRating;
    @NonNull
    public final LinearLayout layoutHandle;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final TextView tvErrorContent;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvErrorType;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvHandleDesc;
    @NonNull
    public final TextView tvScenicName;
    /**
     * Stays null until a subclass sets it through setScenicFeedbackBean.
     */
    @Bindable
    protected ScenicFeedbackBean mFeedbackBean;

    /**
     * Views are kept in parameter order. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public TravelItemActivityScenicFeedbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRating, LinearLayout layoutHandle, RatingBar ratingBar, RecyclerView rvFile, TextView tvErrorContent, TextView tvCreateTime, TextView tvErrorType, TextView tvRating, TextView tvHandleDesc, TextView tvScenicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRating = layoutRating;
        this.layoutHandle = layoutHandle;
        this.ratingBar = ratingBar;
        this.rvFile = rvFile;
        this.tvErrorContent = tvErrorContent;
        this.tvCreateTime = tvCreateTime;
        this.tvErrorType = tvErrorType;
        this.tvRating = tvRating;
        this.tvHandleDesc = tvHandleDesc;
        this.tvScenicName = tvScenicName;
    }

    public abstract void setScenicFeedbackBean(@Nullable ScenicFeedbackBean scenicFeedbackBean);

    /**
     * Has the same effect as setScenicFeedbackBean, and null passes through unchanged.
     */
    public void setBean(@Nullable com.zalvarex.travel.bean.ScenicFeedbackBean bean) {
        setScenicFeedbackBean(bean);
    }
}
