/*
 * Stores the views of the audio player screen exactly as the constructor receives them, one final
 * field per parameter in the same order. There are no variables or setters to bind. audioControl
 * is itself a binding for an included control layout, so its views are reached through it rather
 * than as fields here. tvTitle is declared apart from the other fields but is still filled by the
 * last constructor parameter.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import eightbitlab.com.blurview.BlurTarget;

/**
 * Base binding of the audio player screen: tabs and pager for the lists, VIP tips, the continuous-
 * play switch and the included audio control.
 */
public abstract class TravelActivityAudioPlayerBinding extends ViewDataBinding {

    /**
     * Typed as the blurview library's BlurTarget rather than a plain layout, so code that needs
     * that type can use it without a cast.
     */
    @NonNull
    public final BlurTarget blurTarget;
    @NonNull
    public final Button btnBuyVip;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivVip;
    /**
     * A child binding, not a view; it is the V2 control type, whereas the celebrity screen holds
     * TravelLayoutAudioControlBinding.
     */
    @NonNull
    public final TravelLayoutAudioControlV2Binding audioControl;
    @NonNull
    public final LinearLayout layoutAudioStyle;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutTab;
    /**
     * Typed only as View, so anything beyond the plain View calls needs a cast.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final Switch switchContinuously;
    @NonNull
    public final TabLayout tabAudio;
    @NonNull
    public final TextView tvContinuously;
    @NonNull
    public final TextView tvVipTips;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final FrameLayout viewTitle;
    @NonNull
    public final RelativeLayout viewVip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters map to fields by position. Swapping two of the same type, such as the four
     * TextViews or the two ImageViews, passes type checks but stores the wrong views.
     */
    public TravelActivityAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurTarget blurTarget, Button btnBuyVip, ImageView ivBack, ImageView ivVip, TravelLayoutAudioControlV2Binding audioControl, LinearLayout layoutAudioStyle, LinearLayout layoutContent, RelativeLayout layoutTab, View statusBar, Switch switchContinuously, TabLayout tabAudio, TextView tvContinuously, TextView tvVipTips, ViewPager2 viewPager, FrameLayout viewTitle, RelativeLayout viewVip, TextView tvTitle) {
        // The base class receives _localFieldCount unchanged; this class adds no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTarget = blurTarget;
        this.btnBuyVip = btnBuyVip;
        this.ivBack = ivBack;
        this.ivVip = ivVip;
        this.audioControl = audioControl;
        this.layoutAudioStyle = layoutAudioStyle;
        this.layoutContent = layoutContent;
        this.layoutTab = layoutTab;
        this.statusBar = statusBar;
        this.switchContinuously = switchContinuously;
        this.tabAudio = tabAudio;
        this.tvContinuously = tvContinuously;
        this.tvVipTips = tvVipTips;
        this.viewPager = viewPager;
        this.viewTitle = viewTitle;
        this.viewVip = viewVip;
        this.tvTitle = tvTitle;
    }
}
