/*
 * Declares the view references for a row with an image, a check-in icon, a name, tips, a Lottie
 * player area with a play icon and timer, a trial-listening label, and an included audio progress
 * layout inside a frame. The constructor passes the root and the local field count to
 * ViewDataBinding and stores each view it is given. The subclass decides which mapped index fills
 * each parameter. All fields are final, so the references stay fixed for the life of the binding.
 */
package com.zalvarex.tarvel.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelItemFragmentScenicLevel2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAudioPlay;
    @NonNull
    public final android.widget.ImageView ivClockIn;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivPlayer;
    /**
     * This is a nested binding for an included layout, not a view; the subclass registers it so
     * that its rebinds and lifecycle owner follow this binding.
     */
    @NonNull
    public final TravelLayoutAudioProgressListBinding audioProgressBinding;
    @NonNull
    public final android.widget.FrameLayout flProgress;
    @NonNull
    public final android.widget.RelativeLayout layoutPlayer;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTimer;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTrialListening;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the implementation passes
     * 1, for audioProgressBinding.
     */
    public TravelItemFragmentScenicLevel2Binding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivAudioPlay, android.widget.ImageView ivClockIn, android.widget.ImageView ivImage
        , com.airbnb.lottie.LottieAnimationView ivPlayer, TravelLayoutAudioProgressListBinding audioProgressBinding
        , android.widget.FrameLayout flProgress, android.widget.RelativeLayout layoutPlayer, android.widget.TextView tvName
        , android.widget.TextView tvTimer, android.widget.TextView tvTips, android.widget.TextView tvTrialListening
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioPlay = ivAudioPlay;
        this.ivClockIn = ivClockIn;
        this.ivImage = ivImage;
        this.ivPlayer = ivPlayer;
        this.audioProgressBinding = audioProgressBinding;
        this.flProgress = flProgress;
        this.layoutPlayer = layoutPlayer;
        this.tvName = tvName;
        this.tvTimer = tvTimer;
        this.tvTips = tvTips;
        this.tvTrialListening = tvTrialListening;
    }
}
