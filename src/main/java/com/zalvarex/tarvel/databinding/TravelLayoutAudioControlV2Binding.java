/*
 * Abstract holder of an audio control bar's views: a BlurView, album and play images, a lyric
 * image and lyric text, a CircleProgressBar and the audio name text. No bound variable is
 * declared, and the constructor only stores what a subclass finds in the layout.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.CircleProgressBar;
import eightbitlab.com.blurview.BlurView;

/**
 * Base binding of the blurred audio control bar: album with progress ring, audio name, lyric entry
 * and play button.
 */
public abstract class TravelLayoutAudioControlV2Binding extends ViewDataBinding {

    @NonNull
    public final BlurView blurView;
    @NonNull
    public final TextView tvLyric;
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivLyric;
    @NonNull
    public final CircleProgressBar progressView;
    @NonNull
    public final TextView tvAudioName;

    /**
     * The parameter order, not the layout order, decides which field each view lands in.
     */
    public TravelLayoutAudioControlV2Binding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, TextView tvLyric, ImageView ivAlbum, ImageView ivPlay, ImageView ivLyric, CircleProgressBar progressView, TextView tvAudioName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.tvLyric = tvLyric;
        this.ivAlbum = ivAlbum;
        this.ivPlay = ivPlay;
        this.ivLyric = ivLyric;
        this.progressView = progressView;
        this.tvAudioName = tvAudioName;
    }
}
