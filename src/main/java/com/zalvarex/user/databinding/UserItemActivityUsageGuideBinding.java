/*
 * Declares the two images and two text views of a usage guide row together with the UsageGuideBean
 * they show. A concrete subclass supplies the views and implements setUsageGuide.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.bean.UsageGuideBean;

public abstract class UserItemActivityUsageGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAnswer;
    @NonNull
    public final ImageView ivProblem;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Nothing here writes this field; the subclass's setter stores the bean in it for its binding
     * pass to read.
     */
    public UsageGuideBean mUsageGuide;

    public UserItemActivityUsageGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAnswer, ImageView ivProblem, TextView tvContent, TextView tvTitle) {
        // The views are stored only after the parent constructor has run, and being final they
        // cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnswer = ivAnswer;
        this.ivProblem = ivProblem;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    public abstract void setUsageGuide(@Nullable UsageGuideBean UsageGuide);
}
