/*
 * Gives typed access to one feedback history row: layoutHandle, the rvFile list and four TextViews
 * (tvContent, tvCreateTime, tvHandleDesc, tvQuestionType), plus the FeedbackBean shown in the row.
 * The constructor only stores the views it is given. Subclasses locate the views and implement
 * setFeedbackBean, the one way this type declares for changing the bean.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.user.bean.FeedbackBean;

public abstract class UserItemActivityFeedbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHandle;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHandleDesc;

  @NonNull
  public final TextView tvQuestionType;

  public FeedbackBean mFeedbackBean;

  public UserItemActivityFeedbackHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutHandle, RecyclerView rvFile, TextView tvContent,
      TextView tvCreateTime, TextView tvHandleDesc, TextView tvQuestionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHandle = layoutHandle;
    this.rvFile = rvFile;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvHandleDesc = tvHandleDesc;
    this.tvQuestionType = tvQuestionType;
  }

  public abstract void setFeedbackBean(@Nullable FeedbackBean feedbackBean);
}
