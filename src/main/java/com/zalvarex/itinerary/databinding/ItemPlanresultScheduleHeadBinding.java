/*
 * Keeps final references to the ten views of a plan-day head so callers can fill and toggle them
 * directly. A subclass constructor supplies each view in the parameter order below. Several
 * parameters share a type (six TextViews, two ImageViews), so a misordered call still compiles but
 * binds the wrong view.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Head of a plan day: departure, travel type and time, arrival, the expandable description and a divider.
 */
public abstract class ItemPlanresultScheduleHeadBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHead;
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivTravelType;
    public final android.view.View viewDivider;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvEnd;
    public final android.widget.TextView tvExpand;
    public final android.widget.TextView tvStart;
    public final android.widget.TextView tvTime;

    public ItemPlanresultScheduleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout layoutHead
            , android.widget.ImageView ivArrow
            , android.widget.ImageView ivTravelType
            , android.view.View viewDivider
            , android.widget.LinearLayout layoutContent
            , android.widget.TextView tvDesc
            , android.widget.TextView tvEnd
            , android.widget.TextView tvExpand
            , android.widget.TextView tvStart
            , android.widget.TextView tvTime
    ) {
        // Must run before the field assignments because a Java constructor calls super first; the
        // fields are final and cannot change afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHead = layoutHead;
        this.ivArrow = ivArrow;
        this.ivTravelType = ivTravelType;
        this.viewDivider = viewDivider;
        this.layoutContent = layoutContent;
        this.tvDesc = tvDesc;
        this.tvEnd = tvEnd;
        this.tvExpand = tvExpand;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
    }
}
