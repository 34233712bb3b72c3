/*
 * Holds final, typed references to the views of a sub-spot marker: a CardView around an image, two
 * texts, two further images and a content frame. A subclass finds these views in the inflated
 * layout and passes them to the constructor, which stores each one once, so marker code can fill
 * them without lookups.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a sub-spot map marker: image card, name, must-visit badge and pointer.
 */
public abstract class TravelScenicSonMarkerBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardImage;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivMustVisit;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final FrameLayout layoutContext;
    @NonNull
    public final TextView tvGoing;
    @NonNull
    public final TextView tvName;

    /**
     * Three ImageViews and two TextViews sit side by side in the parameters, so two arguments
     * passed in swapped order would still compile.
     */
    public TravelScenicSonMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardImage, ImageView ivImage, ImageView ivMustVisit, ImageView ivTriangle, FrameLayout layoutContext, TextView tvGoing, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.ivImage = ivImage;
        this.ivMustVisit = ivMustVisit;
        this.ivTriangle = ivTriangle;
        this.layoutContext = layoutContext;
        this.tvGoing = tvGoing;
        this.tvName = tvName;
    }
}
