/*
 * Holds the views of a floating navigation panel: an audio card, a close icon, a scenic head
 * image, a data container, a text view and the audio-control container. The constructor first
 * gives ViewDataBinding the binding component, root and local field count, then stores each view
 * as passed. The root magnet view is not among these fields, so the subclass keeps it.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelFloatingNavigationViewBinding extends ViewDataBinding {
    public final android.widget.FrameLayout cardAudio;
    public final com.base.library.widget.TintImageView ivClose;
    public final android.widget.ImageView ivScenicHead;
    public final android.widget.LinearLayout layoutData;
    public final android.widget.TextView tvText;
    public final android.widget.LinearLayout viewAudioControl;

    public TravelFloatingNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout cardAudio
        , com.base.library.widget.TintImageView ivClose
        , android.widget.ImageView ivScenicHead
        , android.widget.LinearLayout layoutData
        , android.widget.TextView tvText
        , android.widget.LinearLayout viewAudioControl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAudio = cardAudio;
        this.ivClose = ivClose;
        this.ivScenicHead = ivScenicHead;
        this.layoutData = layoutData;
        this.tvText = tvText;
        this.viewAudioControl = viewAudioControl;
    }
}
