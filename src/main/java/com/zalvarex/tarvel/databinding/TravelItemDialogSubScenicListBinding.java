/*
 * Declares the views of a scenic list row as final fields assigned once by the constructor, plus
 * the mModel slot that a subclass fills. The superclass constructor receives the binding
 * component, root view and count of observed local fields before the view fields are set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.ScenicDetailsBean;

public abstract class TravelItemDialogSubScenicListBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final ImageView ivMustVisit;
    public final LottieAnimationView lottiePlay;
    public final TintTexView tvMore;
    public final TintTexView tvSubtitle;
    public final TextView tvTitle;
    public ScenicDetailsBean mModel;

    /**
     * Each view argument is stored as passed; a subclass supplies them from its mapped bindings
     * array.
     */
    public TravelItemDialogSubScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , ImageView ivMustVisit
        , LottieAnimationView lottiePlay
        , TintTexView tvMore
        , TintTexView tvSubtitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivMustVisit = ivMustVisit;
        this.lottiePlay = lottiePlay;
        this.tvMore = tvMore;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
