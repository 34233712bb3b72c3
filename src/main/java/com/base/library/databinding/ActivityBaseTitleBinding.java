/*
 * Holds typed, non-null references to ten views from one layout: two TintImageViews (ivLift,
 * ivRight), two LinearLayouts, two RelativeLayouts, a RecyclerView and three TextViews. A subclass
 * constructor passes all ten in with the binding component, root view and observed-field count,
 * and each is stored once in a final field, so callers reach the views without id lookups.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityBaseTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.base.library.widget.TintImageView ivLift;
    @NonNull
    public final com.base.library.widget.TintImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llRight;
    @NonNull
    public final android.widget.LinearLayout llTitleText;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMoreBtn;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleTips;

    /**
     * Several parameters share a type, such as the three TextViews and the two RelativeLayouts, so
     * swapping two of them in a caller still compiles but stores the wrong view in each field.
     */
    public ActivityBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.base.library.widget.TintImageView ivLift, com.base.library.widget.TintImageView ivRight, 
            android.widget.LinearLayout llRight, android.widget.LinearLayout llTitleText, 
            android.widget.RelativeLayout rlContent, android.widget.RelativeLayout rlTitle, 
            androidx.recyclerview.widget.RecyclerView rvMoreBtn, android.widget.TextView tvRight, 
            android.widget.TextView tvTitle, android.widget.TextView tvTitleTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLift = ivLift;
        this.ivRight = ivRight;
        this.llRight = llRight;
        this.llTitleText = llTitleText;
        this.rlContent = rlContent;
        this.rlTitle = rlTitle;
        this.rvMoreBtn = rvMoreBtn;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvTitleTips = tvTitleTips;
    }
}
