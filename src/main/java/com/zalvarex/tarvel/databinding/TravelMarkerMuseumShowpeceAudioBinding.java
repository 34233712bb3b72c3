/*
 * Holds final references to three views of a marker layout: a FrameLayout and two image views. The
 * subclass passes them in and also keeps a background view and the root itself.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelMarkerMuseumShowpeceAudioBinding extends ViewDataBinding {
    /**
     * The subclass takes this from slot 3, mapped by id.
     */
    @NonNull
    public final FrameLayout flAudio;

    @NonNull
    public final ImageView ivAudioIcon;

    @NonNull
    public final ImageView ivPlay;

    public TravelMarkerMuseumShowpeceAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAudio, ImageView ivAudioIcon, ImageView ivPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAudio = flAudio;
        this.ivAudioIcon = ivAudioIcon;
        this.ivPlay = ivPlay;
    }
}
