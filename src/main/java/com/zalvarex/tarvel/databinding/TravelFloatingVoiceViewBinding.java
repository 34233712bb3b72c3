/*
 * Holds the floating audio window's views, passed in once by a subclass: the root and content
 * frames, the cover image with its circular progress ring, the play-state icon, the control bar,
 * the name text and a tintable close icon. Callers drive playback display by updating
 * progressView, ivPlayState and tvName on these final fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.CircleProgressBar;
import com.base.library.widget.TintImageView;
import com.base.library.widget.TintTexView;

/**
 * Base binding of the floating audio window: cover with progress ring, play state, name, the
 * control bar and close.
 */
public abstract class TravelFloatingVoiceViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final ImageView ivPlayState;
    @NonNull
    public final TintImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout layoutControl;
    /**
     * Circular progress widget from the shared widget library.
     */
    @NonNull
    public final CircleProgressBar progressView;
    @NonNull
    public final TintTexView tvName;
    @NonNull
    public final FrameLayout layoutRoot;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    public TravelFloatingVoiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutContent, ImageView ivPlayState, TintImageView ivClose, ImageView ivCover, LinearLayout layoutControl, CircleProgressBar progressView, TintTexView tvName, FrameLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.ivPlayState = ivPlayState;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.layoutControl = layoutControl;
        this.progressView = progressView;
        this.tvName = tvName;
        this.layoutRoot = layoutRoot;
    }
}
