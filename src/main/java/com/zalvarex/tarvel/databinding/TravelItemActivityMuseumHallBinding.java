/*
 * Declares the view references and the two variables of the museum-hall layout's binding. The
 * constructor copies its 17 view arguments into the same-named final fields, so a subclass must
 * pass them in exactly the declared order. Subclasses supply the `MuseumHallBean` and `Boolean`
 * flag through the two abstract setters. Each view field is marked `@Nullable`, so callers should
 * not assume a view is present.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public abstract class TravelItemActivityMuseumHallBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final TextView tvTitle;
    @Nullable
    public final androidx.constraintlayout.widget.Guideline guideline;
    @Nullable
    public final com.base.library.widget.TintImageView ivBack;
    @Nullable
    public final com.base.library.widget.TintImageView ivShare;
    @Nullable
    public final ImageView ivCover;
    @Nullable
    public final ImageView ivIcon;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @Nullable
    public final android.widget.FrameLayout flContainer;
    @Nullable
    public final android.widget.LinearLayout layoutBtn;
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView rvExhibits;
    @Nullable
    public final TextView tvExhibits;
    @Nullable
    public final TextView tvSubtitle;
    @Nullable
    public final com.base.library.widget.TintTexView tvNav;
    @Nullable
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;
    @Nullable
    public final com.base.library.widget.TintImageView ivLeft;
    @Nullable
    public final com.base.library.widget.TintImageView ivRight;

    /**
     * Public, and never assigned in this constructor, so it starts null until a subclass sets it.
     */
    public com.zalvarex.travel.bean.MuseumHallBean mMuseumHallBean;
    /**
     * A boxed `Boolean`, so it can be null as well as true or false, and it starts null.
     */
    public Boolean mFlag;

    public TravelItemActivityMuseumHallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , androidx.constraintlayout.widget.Guideline guideline
        , com.base.library.widget.TintImageView ivBack
        , com.base.library.widget.TintImageView ivShare
        , ImageView ivCover
        , ImageView ivIcon
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , android.widget.FrameLayout flContainer
        , android.widget.LinearLayout layoutBtn
        , androidx.recyclerview.widget.RecyclerView rvExhibits
        , TextView tvExhibits
        , TextView tvSubtitle
        , com.base.library.widget.TintTexView tvNav
        , com.airbnb.lottie.LottieAnimationView lottieLoading
        , com.base.library.widget.TintImageView ivLeft
        , com.base.library.widget.TintImageView ivRight
    ) {
        // `_localFieldCount` tells the data binding base how many observable local fields the
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.flContainer = flContainer;
        this.layoutBtn = layoutBtn;
        this.rvExhibits = rvExhibits;
        this.tvExhibits = tvExhibits;
        this.tvSubtitle = tvSubtitle;
        this.tvNav = tvNav;
        this.lottieLoading = lottieLoading;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
    }

    /**
     * Implementations receive the hall bean, which may be null.
     */
    public abstract void setMuseumHallBean(@Nullable com.zalvarex.travel.bean.MuseumHallBean museumHallBean);

    /**
     * The flag may be null, so implementations must handle a missing value as well as true and
     * false.
     */
    public abstract void setFlag(@Nullable Boolean flag);
}
