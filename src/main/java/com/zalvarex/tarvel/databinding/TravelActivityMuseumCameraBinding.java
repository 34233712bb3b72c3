/*
 * Exposes the museum camera page's views as final fields, including two nested bindings,
 * layoutCamera and layoutAudio, for included layouts whose own views are reached through them. All
 * five fields are set once by the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the museum camera page: the camera layout, title bar and the recognition result
 * audio layout.
 */
public abstract class TravelActivityMuseumCameraBinding extends ViewDataBinding {

    /**
     * A binding object, not a View: its root and child views are reached through its own fields.
     */
    @NonNull
    public final TravelLayoutActivityMuseumCameraBinding layoutCamera;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TravelLayoutActivityMuseumCameraAudioBinding layoutAudio;

    public TravelActivityMuseumCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, TravelLayoutActivityMuseumCameraBinding layoutCamera, View statusBar, ImageView ivBack, TextView tvTitle, TravelLayoutActivityMuseumCameraAudioBinding layoutAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCamera = layoutCamera;
        this.statusBar = statusBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.layoutAudio = layoutAudio;
    }
}
