/*
 * Gives the scenic overview screen typed, final references to its collapsing header (an app bar in
 * a coordinator layout, a poster image and a video player), the scroll area, the title bar and the
 * feedback buttons. It also holds the binding of the included overview content. The overview
 * record sits in the bindable mOverviewInfo field. setInfo forwards to the abstract
 * setOverviewInfo, which a concrete subclass implements.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.MyJzvdStd;
import com.base.library.widget.TintTexView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvarex.travel.bean.ScenicOverviewInfo;

/**
 * Base binding of the scenic overview screen: poster or video header, the included overview
 * content and the title bar; the overview arrives through setOverviewInfo.
 */
public abstract class TravelActivityScenicOverviewBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView ivLift;
    @NonNull
    public final ImageView ivOverviewBack;
    @NonNull
    public final ImageView ivPoster;
    /**
     * Binding of the included content layout, so its views are reached through this object rather
     * than from the root.
     */
    @NonNull
    public final TravelItemActivityScenicOverviewBinding overviewBinding;
    @NonNull
    public final FrameLayout layoutVideo;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TintTexView tvFeedback;
    @NonNull
    public final TintTexView tvFeedback1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBar;
    /**
     * Typed as the library's player subclass so its playback methods are reachable without a cast.
     */
    @NonNull
    public final MyJzvdStd viewVideo;
    @Bindable
    protected ScenicOverviewInfo mOverviewInfo;

    /**
     * Stores each argument without checks. Several parameters share a type (three ImageView, two
     * TintTexView), so a swapped argument would still compile.
     */
    public TravelActivityScenicOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, ImageView ivLift, ImageView ivOverviewBack, ImageView ivPoster, TravelItemActivityScenicOverviewBinding overviewBinding, FrameLayout layoutVideo, LinearLayout llTitle, NestedScrollView scrollView, View statusBar, TintTexView tvFeedback, TintTexView tvFeedback1, TextView tvTitle, View viewBar, MyJzvdStd viewVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.ivLift = ivLift;
        this.ivOverviewBack = ivOverviewBack;
        this.ivPoster = ivPoster;
        this.overviewBinding = overviewBinding;
        this.layoutVideo = layoutVideo;
        this.llTitle = llTitle;
        this.scrollView = scrollView;
        this.statusBar = statusBar;
        this.tvFeedback = tvFeedback;
        this.tvFeedback1 = tvFeedback1;
        this.tvTitle = tvTitle;
        this.viewBar = viewBar;
        this.viewVideo = viewVideo;
    }

    public abstract void setOverviewInfo(@Nullable ScenicOverviewInfo overviewInfo);

    /**
     * Alias of setOverviewInfo with identical effect, null included.
     */
    public void setInfo(@Nullable com.zalvarex.travel.bean.ScenicOverviewInfo overviewInfo) {
        setOverviewInfo(overviewInfo);
    }
}
