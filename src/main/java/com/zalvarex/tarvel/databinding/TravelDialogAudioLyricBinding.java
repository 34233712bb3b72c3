/*
 * Holds final references to the twenty views of the audio lyric dialog, so dialog code reaches
 * each one as a field instead of looking it up. The constructor is the only place these fields are
 * set. It first hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view. The class declares no bindable variables and no abstract setters, so a
 * subclass only has to find the views and pass them in.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.AnimSeekBar;
import com.base.library.widget.TintImageView;
import com.base.library.widget.lrc.KrcView;
import com.zalvarex.common.widget.FunctionViewPage;

/**
 * Base binding of the lyric dialog: cover pager, lyric view, play controls and progress.
 */
public abstract class TravelDialogAudioLyricBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardImage;
    @NonNull
    public final TintImageView ivClose;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final RelativeLayout layoutAudioControl;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final KrcView lrcView;
    @NonNull
    public final AnimSeekBar sbTime;
    @NonNull
    public final TextView tvAudioPlayedTime;
    @NonNull
    public final TextView tvAudioSpeed;
    @NonNull
    public final TextView tvAudioTotalTime;
    @NonNull
    public final TextView tvLyric;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final LinearLayout viewContent;
    @NonNull
    public final NestedScrollView viewLyric;
    @NonNull
    public final FrameLayout viewLyricContainer;
    @NonNull
    public final RelativeLayout viewProgress;
    @NonNull
    public final FunctionViewPage vpImage;

    public TravelDialogAudioLyricBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardImage, TintImageView ivClose, ImageView ivImage, ImageView ivPlay, RelativeLayout layoutAudioControl, ConstraintLayout layoutContent, RelativeLayout layoutTitle, KrcView lrcView, AnimSeekBar sbTime, TextView tvAudioPlayedTime, TextView tvAudioSpeed, TextView tvAudioTotalTime, TextView tvLyric, TextView tvTitle, View viewBackground, LinearLayout viewContent, NestedScrollView viewLyric, FrameLayout viewLyricContainer, RelativeLayout viewProgress, FunctionViewPage vpImage) {
        // _root becomes the binding's root view, and _localFieldCount sizes the table
        // ViewDataBinding keeps for observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.layoutAudioControl = layoutAudioControl;
        this.layoutContent = layoutContent;
        this.layoutTitle = layoutTitle;
        this.lrcView = lrcView;
        this.sbTime = sbTime;
        this.tvAudioPlayedTime = tvAudioPlayedTime;
        this.tvAudioSpeed = tvAudioSpeed;
        this.tvAudioTotalTime = tvAudioTotalTime;
        this.tvLyric = tvLyric;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
        this.viewContent = viewContent;
        this.viewLyric = viewLyric;
        this.viewLyricContainer = viewLyricContainer;
        this.viewProgress = viewProgress;
        this.vpImage = vpImage;
    }
}
