/*
 * Declares the binding for the background music item: a switch, a volume icon, a seek bar and a
 * volume label are passed in by the subclass constructor and kept as final fields; the layout has
 * no variables.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelItemActivityAudioStyleBgmusicBinding extends ViewDataBinding {

    @NonNull
    public final Switch cbBgMusic;
    @NonNull
    public final ImageView ivVolumeIcon;
    @NonNull
    public final SeekBar sbVolume;
    @NonNull
    public final TextView tvVolumeText;

    /**
     * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
     */
    public TravelItemActivityAudioStyleBgmusicBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch cbBgMusic, ImageView ivVolumeIcon, SeekBar sbVolume, TextView tvVolumeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBgMusic = cbBgMusic;
        this.ivVolumeIcon = ivVolumeIcon;
        this.sbVolume = sbVolume;
        this.tvVolumeText = tvVolumeText;
    }
}
