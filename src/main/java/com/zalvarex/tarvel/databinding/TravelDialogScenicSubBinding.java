/*
 * Holds the sub-spot dialog's views, passed in by a subclass: a blur target from the BlurView
 * library, a tintable close button, the title bar and content layouts, the spot list and the title
 * text. The audio control is an included layout held as its own binding, so its views and state
 * are reached through layoutAudioControl.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.TintImageView;
import eightbitlab.com.blurview.BlurTarget;

/**
 * Base binding of the sub-spot dialog: title, close button, spot list and the included audio
 * control.
 */
public abstract class TravelDialogScenicSubBinding extends ViewDataBinding {

    /**
     * Target view for the BlurView library's blur effect.
     */
    @NonNull
    public final BlurTarget blurTarget;
    @NonNull
    public final TintImageView btnClose;
    /**
     * A nested binding for the included audio control, not a single view.
     */
    @NonNull
    public final TravelLayoutAudioControlV2Binding layoutAudioControl;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TextView tvTitle;

    /**
     * Every field is final and non-null and is set only here; the subclass passes the views it
     * found.
     */
    public TravelDialogScenicSubBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurTarget blurTarget, TintImageView btnClose, TravelLayoutAudioControlV2Binding layoutAudioControl, RelativeLayout layoutTitle, RelativeLayout layoutContent, RecyclerView rvData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTarget = blurTarget;
        this.btnClose = btnClose;
        this.layoutAudioControl = layoutAudioControl;
        this.layoutTitle = layoutTitle;
        this.layoutContent = layoutContent;
        this.rvData = rvData;
        this.tvTitle = tvTitle;
    }
}
