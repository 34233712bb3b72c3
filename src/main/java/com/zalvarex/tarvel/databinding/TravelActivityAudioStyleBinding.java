/*
 * Keeps the seven references of the audio style screen exactly as the constructor receives them,
 * in the same order, with no variables to bind. bgMusic is a child binding for an included row, so
 * its views are reached through it rather than as fields here.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the audio style screen: the style list, the apply-to-all switch, the save button
 * and the included background music row.
 */
public abstract class TravelActivityAudioStyleBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSave;
    @NonNull
    public final RelativeLayout layoutApplyAll;
    /**
     * A binding object, not a view; to reach the included row's own views, go through its fields.
     */
    @NonNull
    public final TravelItemActivityAudioStyleBgmusicBinding bgMusic;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final Switch switchApplyAll;
    @NonNull
    public final SmartRefreshLayout viewRefreshLayout;

    /**
     * Arguments bind by position. Of the seven parameters, only bgMusic has a type no other
     * parameter shares among the binding and widget types, so most mix-ups would still pass type
     * checks.
     */
    public TravelActivityAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, RelativeLayout layoutApplyAll, TravelItemActivityAudioStyleBgmusicBinding bgMusic, LinearLayout layoutBottom, RecyclerView rvData, Switch switchApplyAll, SmartRefreshLayout viewRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.layoutApplyAll = layoutApplyAll;
        this.bgMusic = bgMusic;
        this.layoutBottom = layoutBottom;
        this.rvData = rvData;
        this.switchApplyAll = switchApplyAll;
        this.viewRefreshLayout = viewRefreshLayout;
    }
}
