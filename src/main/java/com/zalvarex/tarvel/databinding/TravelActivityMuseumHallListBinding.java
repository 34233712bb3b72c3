/*
 * Exposes the museum hall list page's views as final fields, including two nested bindings,
 * audioControl and titleLayout, for included layouts. All twenty-two fields are assigned once by
 * the constructor from views a subclass has already found. No bindable variable is declared, so
 * content and state are set on these views directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurTarget;

/**
 * Base binding of the museum hall list: hall switcher, exhibit list, VIP banner, title and the
 * included audio control.
 */
public abstract class TravelActivityMuseumHallListBinding extends ViewDataBinding {

    @NonNull
    public final BlurTarget blurTarget;
    @NonNull
    public final Button btnBuyVip;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivHallIcon;
    /**
     * A child binding, not a View: the audio control's own views are reached through its fields.
     */
    @NonNull
    public final TravelLayoutAudioControlV2Binding audioControl;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutHall;
    @NonNull
    public final TextView tvHallTitle;
    @NonNull
    public final TextView tvHallInfo;
    /**
     * rvShowpiece and rvHall are separate RecyclerView fields of the same type, so adapters and
     * layout managers must be wired to the right one.
     */
    @NonNull
    public final RecyclerView rvShowpiece;
    @NonNull
    public final RecyclerView rvHall;
    @NonNull
    public final FrameLayout layoutPage;
    @NonNull
    public final Switch switchContinuously;
    @NonNull
    public final TextView tvContinuously;
    @NonNull
    public final TextView tvHallName;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout layoutContent;
    /**
     * The second child binding; like audioControl, it is a binding object whose root view is
     * reached through it.
     */
    @NonNull
    public final TravelLayoutSearchTextScenicLevel2Binding titleLayout;
    @NonNull
    public final View viewMask;
    @NonNull
    public final RelativeLayout layoutVip;

    /**
     * Twenty-two positional arguments follow _localFieldCount. They include six TextViews and
     * pairs of ImageViews, LinearLayouts, RecyclerViews, FrameLayouts and plain Views, so a swap
     * within any of these types compiles and binds the wrong view.
     */
    public TravelActivityMuseumHallListBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurTarget blurTarget, Button btnBuyVip, ImageView ivArrow, ImageView ivHallIcon, TravelLayoutAudioControlV2Binding audioControl, LinearLayout layoutBottom, LinearLayout layoutHall, TextView tvHallTitle, TextView tvHallInfo, RecyclerView rvShowpiece, RecyclerView rvHall, FrameLayout layoutPage, Switch switchContinuously, TextView tvContinuously, TextView tvHallName, TextView tvMore, View statusBar, TextView tvTitle, FrameLayout layoutContent, TravelLayoutSearchTextScenicLevel2Binding titleLayout, View viewMask, RelativeLayout layoutVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTarget = blurTarget;
        this.btnBuyVip = btnBuyVip;
        this.ivArrow = ivArrow;
        this.ivHallIcon = ivHallIcon;
        this.audioControl = audioControl;
        this.layoutBottom = layoutBottom;
        this.layoutHall = layoutHall;
        this.tvHallTitle = tvHallTitle;
        this.tvHallInfo = tvHallInfo;
        this.rvShowpiece = rvShowpiece;
        this.rvHall = rvHall;
        this.layoutPage = layoutPage;
        this.switchContinuously = switchContinuously;
        this.tvContinuously = tvContinuously;
        this.tvHallName = tvHallName;
        this.tvMore = tvMore;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
        this.layoutContent = layoutContent;
        this.titleLayout = titleLayout;
        this.viewMask = viewMask;
        this.layoutVip = layoutVip;
    }
}
