/*
 * Gives one spot or hotel row of a plan day typed, final access to its eighteen child views, from
 * the hint text at the top, through the photo list and remark block, to the distance and
 * navigation line. ItemPlanresultScheduleChildContentBindingImpl fills the fields once from its
 * binding slots, and they never change afterwards. The binding declares no data variable, so
 * whatever shows these views sets their text, images and visibility through the fields.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One spot or hotel of a plan day: type, name and clock-in, description, opening time, introduction, photos, remark, and the distance to the next stop.
 */
public abstract class ItemPlanresultScheduleChildContentBinding extends ViewDataBinding {
    /**
     * Filled from the layout's tvMessage view; several fields here carry names that differ from
     * their layout ids.
     */
    public final android.widget.TextView tvHint;
    public final android.widget.ImageView ivType;
    public final android.widget.TextView tvTitle;
    /**
     * From tvClockin.
     */
    public final android.widget.TextView tvClock;
    /**
     * From tvDes.
     */
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvOpenTime;
    /**
     * From tvContent.
     */
    public final android.widget.TextView tvIntroduction;
    public final androidx.recyclerview.widget.RecyclerView rvPhotos;
    /**
     * From layoutRemark.
     */
    public final android.widget.RelativeLayout rlRemark;
    /**
     * From tvNote.
     */
    public final android.widget.TextView remarkEmpty;
    /**
     * From tv_note_content.
     */
    public final android.widget.TextView tvRemark;
    /**
     * From layoutRemarkPhoto.
     */
    public final android.widget.FrameLayout remarkImageLayout;
    /**
     * From ivRemarkPhoto.
     */
    public final android.widget.ImageView ivRemarkImage;
    /**
     * From tvRemarkPhotoCount.
     */
    public final android.widget.TextView tvRemarkImageCount;
    public final android.widget.LinearLayout llDistance;
    public final android.widget.ImageView ivTravelType;
    public final android.widget.TextView tvDistance;
    /**
     * From tvNav.
     */
    public final android.widget.TextView tvNavigation;

    /**
     * Parameters follow binding slots 1 to 18 in order, so reordering them means reordering the
     * Impl's casts too.
     */
    public ItemPlanresultScheduleChildContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvHint
            , android.widget.ImageView ivType
            , android.widget.TextView tvTitle
            , android.widget.TextView tvClock
            , android.widget.TextView tvDesc
            , android.widget.TextView tvOpenTime
            , android.widget.TextView tvIntroduction
            , androidx.recyclerview.widget.RecyclerView rvPhotos
            , android.widget.RelativeLayout rlRemark
            , android.widget.TextView remarkEmpty
            , android.widget.TextView tvRemark
            , android.widget.FrameLayout remarkImageLayout
            , android.widget.ImageView ivRemarkImage
            , android.widget.TextView tvRemarkImageCount
            , android.widget.LinearLayout llDistance
            , android.widget.ImageView ivTravelType
            , android.widget.TextView tvDistance
            , android.widget.TextView tvNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHint = tvHint;
        this.ivType = ivType;
        this.tvTitle = tvTitle;
        this.tvClock = tvClock;
        this.tvDesc = tvDesc;
        this.tvOpenTime = tvOpenTime;
        this.tvIntroduction = tvIntroduction;
        this.rvPhotos = rvPhotos;
        this.rlRemark = rlRemark;
        this.remarkEmpty = remarkEmpty;
        this.tvRemark = tvRemark;
        this.remarkImageLayout = remarkImageLayout;
        this.ivRemarkImage = ivRemarkImage;
        this.tvRemarkImageCount = tvRemarkImageCount;
        this.llDistance = llDistance;
        this.ivTravelType = ivTravelType;
        this.tvDistance = tvDistance;
        this.tvNavigation = tvNavigation;
    }
}
