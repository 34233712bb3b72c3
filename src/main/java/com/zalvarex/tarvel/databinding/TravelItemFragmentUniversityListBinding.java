/*
 * Abstract holder of a university card's views (the card, its image and two texts) plus the
 * ScenicBean it shows. The subclass supplies the views and implements setScenic.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicBean;

/**
 * Base binding of one university card: image, name and city; the university arrives through
 * setScenic.
 */
public abstract class TravelItemFragmentUniversityListBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView cityText;
    /**
     * Set only through setScenic; when null, the subclass binds no image URL and no name.
     */
    @Bindable
    protected ScenicBean mScenic;

    /**
     * Stores each view in the field matching its parameter position.
     */
    public TravelItemFragmentUniversityListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView ivImage, TextView tvName, TextView cityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.cityText = cityText;
    }

    public abstract void setScenic(@Nullable ScenicBean scenic);
}
