/*
 * Keeps final references to the views of the museum hall audio bar. These are a blur container
 * with cover and play controls, two circular progress indicators, name and lyric text, a second
 * play control in its own layout, and a button row with list and camera buttons. The abstract
 * class only stores what its constructor receives. A concrete subclass resolves each view from the
 * inflated tree.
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

public abstract class TravelLayoutMuseumHallActivityAudioBarBinding extends ViewDataBinding {

    // views
    public final BlurView blurView;
    public final ImageView audioListButton;
    public final ImageView coverImage;
    public final ImageView museumCameraButton;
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
 * Forwards the component, root and local field count to ViewDataBinding and stores the thirteen
 * views. Five parameters are ImageView and two are CircleProgressBar, so the subclass must pass
 * them in exactly this order or views are silently swapped.
 */
public TravelLayoutMuseumHallActivityAudioBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BlurView blurView
      , ImageView audioListButton
      , ImageView coverImage
      , ImageView museumCameraButton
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
    this.museumCameraButton = museumCameraButton;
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
