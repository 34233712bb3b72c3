/*
 * Declares the binding for an audio style item: six views, including a checked text, a Lottie
 * animation and a root layout, are handed in by the subclass and kept as final fields, and an
 * AudioStyleBean is exposed as the bindable variable.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvarex.travel.bean.AudioStyleBean;

public abstract class TravelItemActivityAudioStyleBinding extends ViewDataBinding {

    @NonNull
    public final CheckedTextView checkedTextName;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView imageIcon;
    /**
     * The root layout is a field of this class, so callers can reach it without a cast.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Holds the item passed to setAudioStyle.
     */
    @Bindable
    public AudioStyleBean mAudioStyle;

    public TravelItemActivityAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView checkedTextName, LottieAnimationView lottieView, ImageView imageIcon, RelativeLayout rootLayout, LinearLayout containerLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedTextName = checkedTextName;
        this.lottieView = lottieView;
        this.imageIcon = imageIcon;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    /**
     * The subclass sets the field and decides what rebinding follows.
     */
    public abstract void setAudioStyle(@Nullable AudioStyleBean audioStyle);
}
