/*
 * Gives one itinerary row typed handles to its eleven views: two status texts, share and delete
 * buttons, the photo card and image, the button and label rows, and the days, name and type texts.
 * The route plan sits in a protected bindable field that a subclass fills through the abstract
 * setter.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.RoutePlanningBean;

/**
 * Base binding of one itinerary row: city photo, name, type, days, status and buttons; the plan
 * arrives through setRoutePlanningBean.
 */
public abstract class TravelItemActivityItineraryBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutStatusOne;
    @NonNull
    public final TextView layoutStatusZero;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final CardView ivCardScenicImage;
    @NonNull
    public final ImageView ivScenicImage;
    @NonNull
    public final LinearLayout layoutBtn;
    @NonNull
    public final LinearLayout layoutLable;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvShowName;
    @NonNull
    public final TextView tvTypeDesc;
    @Bindable
    protected RoutePlanningBean routePlanningBean;

    /**
     * Views are stored in parameter order, and the first three arguments go unchanged to
     * ViewDataBinding.
     */
    public TravelItemActivityItineraryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView layoutStatusOne, TextView layoutStatusZero, TextView btnShare, CardView ivCardScenicImage, ImageView ivScenicImage, LinearLayout layoutBtn, LinearLayout layoutLable, TextView tvDays, TextView tvDelete, TextView tvShowName, TextView tvTypeDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStatusOne = layoutStatusOne;
        this.layoutStatusZero = layoutStatusZero;
        this.btnShare = btnShare;
        this.ivCardScenicImage = ivCardScenicImage;
        this.ivScenicImage = ivScenicImage;
        this.layoutBtn = layoutBtn;
        this.layoutLable = layoutLable;
        this.tvDays = tvDays;
        this.tvDelete = tvDelete;
        this.tvShowName = tvShowName;
        this.tvTypeDesc = tvTypeDesc;
    }

    public abstract void setRoutePlanningBean(@Nullable RoutePlanningBean routePlanningBean);

    /**
     * Has the same effect as setRoutePlanningBean, so callers may use either name. Null is passed
     * through as given.
     */
    public void setBean(@Nullable com.zalvarex.travel.bean.RoutePlanningBean bean) {
        setRoutePlanningBean(bean);
    }
}
