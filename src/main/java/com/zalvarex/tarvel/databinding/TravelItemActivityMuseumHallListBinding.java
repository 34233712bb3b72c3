/*
 * Abstract holder for the views of one museum hall list item: an audio area with play button,
 * player animation, timer and trial-listening text, plus a name, an image, a clock-in icon, a
 * divider view and the included audio progress binding. A subclass casts each view and passes it
 * in; the constructor stores each in a final public field after the base class is set up.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class TravelItemActivityMuseumHallListBinding extends ViewDataBinding {

    public final ImageView ivAudioPlay;
    public final ImageView ivClockIn;
    public final ImageView ivImage;
    public final LottieAnimationView ivPlayer;
    public final TravelLayoutAudioProgressListBinding audioProgressBinding;
    public final FrameLayout layoutAudio;
    public final RelativeLayout layoutPlayer;
    public final TextView tvName;
    public final TextView tvTimer;
    public final TextView tvTrialListening;
    public final View viewDiving;

    /**
     * The count tells the base class how many observable slots to track; the subclass passes 1,
     * for the included audio progress binding.
     */
    public TravelItemActivityMuseumHallListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAudioPlay, ImageView ivClockIn, ImageView ivImage, LottieAnimationView ivPlayer
        , TravelLayoutAudioProgressListBinding audioProgressBinding, FrameLayout layoutAudio, RelativeLayout layoutPlayer
        , TextView tvName, TextView tvTimer, TextView tvTrialListening, View viewDiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioPlay = ivAudioPlay;
        this.ivClockIn = ivClockIn;
        this.ivImage = ivImage;
        this.ivPlayer = ivPlayer;
        this.audioProgressBinding = audioProgressBinding;
        this.layoutAudio = layoutAudio;
        this.layoutPlayer = layoutPlayer;
        this.tvName = tvName;
        this.tvTimer = tvTimer;
        this.tvTrialListening = tvTrialListening;
        this.viewDiving = viewDiving;
    }
}
