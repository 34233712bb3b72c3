/*
 * Declares the binding for a celebrity item card: a card, images, a Lottie animation, a frame
 * container, a text and a divider are passed in by the subclass constructor and kept as final
 * fields, and a UniversityCopywritingInfo is exposed as the bindable variable.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TintImageView;
import com.zalvarex.travel.bean.UniversityCopywritingInfo;

public abstract class TravelItemActivityCelebrityBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TintImageView tintImage;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View dividerView;
    /**
     * Holds the value passed to setCopywritingInfo.
     */
    @Bindable
    public UniversityCopywritingInfo mCopywritingInfo;

    /**
     * The argument order must match the order in which the subclass casts its slots.
     */
    public TravelItemActivityCelebrityBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, TintImageView tintImage, LottieAnimationView lottieView, FrameLayout frameContainer, TextView textView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.tintImage = tintImage;
        this.lottieView = lottieView;
        this.frameContainer = frameContainer;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    /**
     * The subclass decides how the stored info reaches the views.
     */
    public abstract void setCopywritingInfo(@Nullable UniversityCopywritingInfo copywritingInfo);
}
