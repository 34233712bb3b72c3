/*
 * Declares the views and the ScenicBean variable of a scenic list item for a concrete binding to
 * fill. The constructor stores the ten view references it is given, in parameter order, into final
 * fields. Assigning the bean through setScenic is left abstract for the subclass.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;
import com.zalvarex.travel.bean.ScenicBean;

public abstract class TravelItemFragmentScenicListBinding extends ViewDataBinding {

    /**
     * Each view argument must already be resolved from the inflated layout, and the final fields
     * cannot be reassigned afterwards.
     */
    public TravelItemFragmentScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, TintImageView tintImage, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView titleText, TextView subtitleText, TextView priceText, TextView tagText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tintImage = tintImage;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.infoText = infoText;
    }

    /**
     * Starts as null until assigned.
     */
    public ScenicBean scenic;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.base.library.widget.TintImageView tintImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView titleText, subtitleText, priceText, tagText, infoText;

    /**
     * Implementations must accept null.
     */
    public abstract void setScenic(@Nullable ScenicBean scenic);


}
