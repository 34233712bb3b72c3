/*
 * Holds the views of one activity line point row and the ActLinePointBean that fills them; the
 * subclass supplies setLinePoint, and setItem offers the same setter under a second name.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ActLinePointBean;

/**
 * Base binding of one point of an activity line: image, name, description and check-in state; the
 * point arrives through setLinePoint.
 */
public abstract class TravelItemFragmentScenicActivityLineBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier, which sets a position from the edge of the views it references
     * and draws nothing.
     */
    @NonNull
    public final Barrier barrierContent;
    @NonNull
    public final TextView tvCheckin;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llTextLayout;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvNextDisance;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewDivider;
    /**
     * Reached through setLinePoint, whether called directly or via setItem.
     */
    @Bindable
    protected ActLinePointBean mLinePoint;

    /**
     * Views come in parameter order; the five TextViews can be swapped by mistake without a
     * compile error.
     */
    public TravelItemFragmentScenicActivityLineBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierContent, TextView tvCheckin, ImageView ivImage, LinearLayout llTextLayout, TextView tvBadge, TextView tvDesc, TextView tvNextDisance, TextView tvName, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierContent = barrierContent;
        this.tvCheckin = tvCheckin;
        this.ivImage = ivImage;
        this.llTextLayout = llTextLayout;
        this.tvBadge = tvBadge;
        this.tvDesc = tvDesc;
        this.tvNextDisance = tvNextDisance;
        this.tvName = tvName;
        this.viewDivider = viewDivider;
    }

    public abstract void setLinePoint(@Nullable ActLinePointBean linePoint);

    /**
     * Delegates with no extra work, so the subclass's setLinePoint code runs whichever name a
     * caller uses.
     */
    public void setItem(@Nullable com.zalvarex.travel.bean.ActLinePointBean item) {
        setLinePoint(item);
    }
}
