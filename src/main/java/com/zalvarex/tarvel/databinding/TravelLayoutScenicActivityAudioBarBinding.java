/*
 * Keeps final references to the scenic audio bar views: a blur container, cover, play and list
 * buttons, two circular progress indicators, name and lyric text, and the layouts that group them.
 * It has the same views as the museum hall audio bar except the camera button. A concrete subclass
 * resolves the views and passes them to the constructor.
 */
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

/**
 * Stores the twelve views after ViewDataBinding receives the component, root and local field
 * count. Four ImageView and two CircleProgressBar parameters share types, so a wrong order still
 * compiles.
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
