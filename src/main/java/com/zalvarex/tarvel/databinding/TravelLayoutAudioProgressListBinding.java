/*
 * Abstract holder of a progress row's AnimSeekBar and its current and total time texts. It
 * declares no bound variable, and the constructor only stores the three views a subclass passes
 * in.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.AnimSeekBar;

/**
 * Base binding of an item progress row: seek bar with the played and total time.
 */
public abstract class TravelLayoutAudioProgressListBinding extends ViewDataBinding {

    @NonNull
    public final AnimSeekBar seekBar;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvTotalTime;

    /**
     * Parameter order sets which view becomes the seek bar and which become the two times.
     */
    public TravelLayoutAudioProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimSeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
