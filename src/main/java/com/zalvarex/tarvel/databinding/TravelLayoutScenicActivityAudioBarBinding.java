package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.CircleProgressBar;
import com.base.library.widget.TintTexView;

import eightbitlab.com.blurview.BlurView;

/**
 * View references for the scenic audio bar. It has the same fields as the museum hall bar except
 * museumCameraButton. Fields are final and set once.
 */
public abstract class TravelLayoutScenicActivityAudioBarBinding extends ViewDataBinding {

    // views
    public final BlurView blurView;
    public final ImageView audioListButton;
    public final ImageView coverImage;
    public final ImageView playButton;
    public final ImageView playV2Button;
    public final RelativeLayout audioControlLayout;
    public final LinearLayout buttonLayout;
    public final android.widget.FrameLayout playV2Layout;
    public final CircleProgressBar audioTimeProgress1;
    public final CircleProgressBar audioTimeProgress2;
    public final TintTexView audioLyricText;
    public final TextView audioNameText;

    // Other names the screens use for some of the views above.
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final RelativeLayout backgroundLayout;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout collapsedView;
    @androidx.annotation.NonNull
    public final ImageView ivAudioAlbum;
    @androidx.annotation.NonNull
    public final ImageView ivAudioList;
    @androidx.annotation.NonNull
    public final ImageView ivAudioPlay;
    @androidx.annotation.NonNull
    public final ImageView ivListenFreelyPlay;
    @androidx.annotation.NonNull
    public final CircleProgressBar progressAudio;
    @androidx.annotation.NonNull
    public final CircleProgressBar progressListenFreely;
    @androidx.annotation.NonNull
    public final TextView tvAudioName;
    @androidx.annotation.NonNull
    public final TintTexView tvAudioTag;

/**
 * Argument order must match field order. Four ImageViews and two CircleProgressBars share types,
 * so a swap compiles but binds the wrong view.
 */
public TravelLayoutScenicActivityAudioBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BlurView blurView
      , ImageView audioListButton
      , ImageView coverImage
      , ImageView playButton
      , ImageView playV2Button
      , RelativeLayout audioControlLayout
      , LinearLayout buttonLayout
      , android.widget.FrameLayout playV2Layout
      , CircleProgressBar audioTimeProgress1
      , CircleProgressBar audioTimeProgress2
      , TintTexView audioLyricText
      , TextView audioNameText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = coverImage;
        this.backgroundLayout = audioControlLayout;
        this.collapsedView = playV2Layout;
        this.ivAudioAlbum = coverImage;
        this.ivAudioList = audioListButton;
        this.ivAudioPlay = playButton;
        this.ivListenFreelyPlay = playV2Button;
        this.progressAudio = audioTimeProgress1;
        this.progressListenFreely = audioTimeProgress2;
        this.tvAudioName = audioNameText;
        this.tvAudioTag = audioLyricText;
    this.blurView = blurView;
    this.audioListButton = audioListButton;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.playV2Button = playV2Button;
    this.audioControlLayout = audioControlLayout;
    this.buttonLayout = buttonLayout;
    this.playV2Layout = playV2Layout;
    this.audioTimeProgress1 = audioTimeProgress1;
    this.audioTimeProgress2 = audioTimeProgress2;
    this.audioLyricText = audioLyricText;
    this.audioNameText = audioNameText;
   }
}
