/*
 * Holds the views of a floating magnet view with a control frame and an image: the magnet root,
 * the image and the frame. The constructor initialises ViewDataBinding with the local field count,
 * then stores each view unchanged.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelFloatingGptViewBinding extends ViewDataBinding {
    public final com.base.library.widget.floating.FloatingMagnetView rootMagnetView;
    public final android.widget.ImageView ivGif;
    public final android.widget.FrameLayout viewControl;

    public TravelFloatingGptViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.base.library.widget.floating.FloatingMagnetView rootMagnetView
        , android.widget.ImageView ivGif
        , android.widget.FrameLayout viewControl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootMagnetView = rootMagnetView;
        this.ivGif = ivGif;
        this.viewControl = viewControl;
    }
}
