/*
 * Abstract holder for the search-result variant of the museum hall list item: the same audio,
 * image and name views as the list item, plus a hall name text and a showpiece layout. The
 * subclass resolves and casts every view and hands them to the constructor, which stores them in
 * final public fields once the base class has taken the root and the number of observable slots.
 * No bound variables are declared.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class TravelItemActivityMuseumHallListSearchBinding extends ViewDataBinding {

    public final ImageView ivAudioPlay;
    public final ImageView ivClockIn;
    public final ImageView ivImage;
    public final LottieAnimationView ivPlayer;
    public final TravelLayoutAudioProgressListBinding audioProgressBinding;
    public final FrameLayout layoutAudio;
    public final RelativeLayout layoutPlayer;
    public final LinearLayout layoutShowpiece;
    public final TextView tvHallName;
    public final TextView tvName;
    public final TextView tvTimer;
    public final TextView tvTrialListening;
    public final View viewDiving;

    /**
     * Argument order must match the casts in the subclass constructor; swapping two views of the
     * same type still compiles but binds the wrong view.
     */
    public TravelItemActivityMuseumHallListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAudioPlay, ImageView ivClockIn, ImageView ivImage, LottieAnimationView ivPlayer
        , TravelLayoutAudioProgressListBinding audioProgressBinding, FrameLayout layoutAudio, RelativeLayout layoutPlayer
        , LinearLayout layoutShowpiece, TextView tvHallName, TextView tvName, TextView tvTimer, TextView tvTrialListening
        , View viewDiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioPlay = ivAudioPlay;
        this.ivClockIn = ivClockIn;
        this.ivImage = ivImage;
        this.ivPlayer = ivPlayer;
        this.audioProgressBinding = audioProgressBinding;
        this.layoutAudio = layoutAudio;
        this.layoutPlayer = layoutPlayer;
        this.layoutShowpiece = layoutShowpiece;
        this.tvHallName = tvHallName;
        this.tvName = tvName;
        this.tvTimer = tvTimer;
        this.tvTrialListening = tvTrialListening;
        this.viewDiving = viewDiving;
    }
}
