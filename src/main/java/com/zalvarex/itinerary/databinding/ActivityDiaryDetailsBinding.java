/*
 * Holds typed references to the diary details views so callers reach them through fields instead
 * of looking each one up by id. The views come in through the constructor, which first hands the
 * binding component, root and watched-field count to ViewDataBinding and then stores each view
 * once in a final field.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Diary details: the header with the title, the content list and the bottom save bar.
 */
public abstract class ActivityDiaryDetailsBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clTitleContent;
    public final android.widget.FrameLayout layoutBottom;
    public final android.widget.ImageView ivSlot;
    public final android.widget.RelativeLayout layoutHeader;
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvTitle;

    /**
     * The first three arguments belong to ViewDataBinding. The seven views are stored exactly as
     * passed, with no null check, so a view missing from the layout shows up only when a caller
     * touches that field.
     */
    public ActivityDiaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clTitleContent
            , android.widget.FrameLayout layoutBottom
            , android.widget.ImageView ivSlot
            , android.widget.RelativeLayout layoutHeader
            , androidx.recyclerview.widget.RecyclerView rvContent
            , android.widget.TextView tvSave
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleContent = clTitleContent;
        this.layoutBottom = layoutBottom;
        this.ivSlot = ivSlot;
        this.layoutHeader = layoutHeader;
        this.rvContent = rvContent;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
