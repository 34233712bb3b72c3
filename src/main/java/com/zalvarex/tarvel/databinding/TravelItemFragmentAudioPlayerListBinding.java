/*
 * Declares the views of an audio player list item as final fields set once by the constructor, and
 * the mAudioItem slot. setAudioItem is left abstract, so the concrete binding decides how a new
 * item is stored and when the views are refreshed. Callers holding this type use it to hand over
 * an item. The views are passed in the order the constructor lists them and stored unchanged.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvarex.travel.audio.AudioItem;

public abstract class TravelItemFragmentAudioPlayerListBinding extends ViewDataBinding {
    public final ImageView ivBackground;
    public final ImageView ivClockIn;
    public final LottieAnimationView lottiePlayer;
    public final LinearLayout layoutAudioName;
    public final SeekBar sbTime;
    public final TextView tvAudioName;
    public final TextView tvPlayedTime;
    public final TextView tvTotalTime;
    public final ConstraintLayout viewAudioData;
    public final ConstraintLayout viewProgress;
    public AudioItem mAudioItem;

    public TravelItemFragmentAudioPlayerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBackground
        , ImageView ivClockIn
        , LottieAnimationView lottiePlayer
        , LinearLayout layoutAudioName
        , SeekBar sbTime
        , TextView tvAudioName
        , TextView tvPlayedTime
        , TextView tvTotalTime
        , ConstraintLayout viewAudioData
        , ConstraintLayout viewProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.ivClockIn = ivClockIn;
        this.lottiePlayer = lottiePlayer;
        this.layoutAudioName = layoutAudioName;
        this.sbTime = sbTime;
        this.tvAudioName = tvAudioName;
        this.tvPlayedTime = tvPlayedTime;
        this.tvTotalTime = tvTotalTime;
        this.viewAudioData = viewAudioData;
        this.viewProgress = viewProgress;
    }
    /**
     * Declared here so code typed against this class can set the item without knowing the concrete
     * binding.
     */
    public abstract void setAudioItem(AudioItem audioItem);
}
