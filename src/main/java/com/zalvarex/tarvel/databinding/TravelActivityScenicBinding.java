/*
 * Gives the scenic area screen typed, final references to every view it touches: the texture map,
 * the title and bottom tool bars, the POI list with its up and down arrows, the ticket and line
 * entries, and a mini window. Four included layouts appear as their own bindings, and two spots
 * appear as ViewStubProxy wrappers that inflate only on demand. The constructor is the only place
 * these references are set. The scenic area data enters later through the abstract
 * setScenicDetails.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.widget.map.YXTextureMapView;
import com.zalvarex.travel.widget.miniMap.ScenicMiniWindow;
import eightbitlab.com.blurview.BlurTarget;

/**
 * Base binding of the scenic area screen: map, title and tool bars, POI list, the two activity
 * view stubs and four includes; the scenic area arrives through setScenicDetails.
 */
public abstract class TravelActivityScenicBinding extends ViewDataBinding {

    @NonNull
    public final BlurTarget blurTarget;
    @NonNull
    public final ImageView ivActivityEntrance;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPoiDown;
    @NonNull
    public final ImageView ivPoiUp;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutBottomToolbar;
    /**
     * This and the other three includes (lineNavigation, locationPermission, audioBar) are held as
     * child bindings, so their inner views are reached through these objects.
     */
    @NonNull
    public final TravelFloatingGptViewBinding floatingGptView;
    @NonNull
    public final TravelLayoutScenicDetailsLineNavigationBinding lineNavigation;
    @NonNull
    public final LinearLayout layoutPoiTab;
    @NonNull
    public final FrameLayout layoutScenciName;
    /**
     * A custom widget class, so it is typed as ScenicMiniWindow rather than a plain view.
     */
    @NonNull
    public final ScenicMiniWindow layoutScenicSubWindow;
    @NonNull
    public final LinearLayout layoutTicket;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final YXTextureMapView map;
    @NonNull
    public final RecyclerView rvPoi;
    @NonNull
    public final View statusBar;
    /**
     * ViewStubProxy holds the stub until it is inflated, and its inflated view and binding are
     * null before then, so callers must inflate or check first.
     */
    @NonNull
    public final ViewStubProxy stubActivityCheckIn;
    /**
     * Same lazy rule as stubActivityCheckIn; the two stubs are inflated independently.
     */
    @NonNull
    public final ViewStubProxy stubActivityJoin;
    /**
     * CheckedTextView keeps its own checked state, which the screen can read or toggle.
     */
    @NonNull
    public final CheckedTextView tvLocationPlay;
    @NonNull
    public final TextView tvMoreTools;
    @NonNull
    public final TextView tvObjScan;
    @NonNull
    public final TextView tvScenicLine;
    @NonNull
    public final TextView tvScenicName;
    @NonNull
    public final TextView tvScenicTicket;
    /**
     * TintTexView from the shared widget library, typed here so its own methods are reachable
     * without casting.
     */
    @NonNull
    public final TintTexView tvZone;
    @NonNull
    public final ImageView viewLocation;
    @NonNull
    public final TravelLayoutLocationPermissionBinding locationPermission;
    @NonNull
    public final TravelLayoutScenicActivityAudioBarBinding audioBar;
    @NonNull
    public final View viewTitleLine;
    @Bindable
    protected ScenicDetailsBean scenicDetails;

    /**
     * Each argument goes straight into the field of the same name, with no null checks. A subclass
     * must pass them in exactly this order, since many share a type and a swap would still
     * compile.
     */
    public TravelActivityScenicBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurTarget blurTarget, ImageView ivActivityEntrance, ImageView ivBack, ImageView ivPoiDown, ImageView ivPoiUp, LinearLayout layoutBottom, LinearLayout layoutBottomToolbar, TravelFloatingGptViewBinding floatingGptView, TravelLayoutScenicDetailsLineNavigationBinding lineNavigation, LinearLayout layoutPoiTab, FrameLayout layoutScenciName, ScenicMiniWindow layoutScenicSubWindow, LinearLayout layoutTicket, RelativeLayout layoutTitle, LinearLayout layoutToolbar, YXTextureMapView map, RecyclerView rvPoi, View statusBar, ViewStubProxy stubActivityCheckIn, ViewStubProxy stubActivityJoin, CheckedTextView tvLocationPlay, TextView tvMoreTools, TextView tvObjScan, TextView tvScenicLine, TextView tvScenicName, TextView tvScenicTicket, TintTexView tvZone, ImageView viewLocation, TravelLayoutLocationPermissionBinding locationPermission, TravelLayoutScenicActivityAudioBarBinding audioBar, View viewTitleLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTarget = blurTarget;
        this.ivActivityEntrance = ivActivityEntrance;
        this.ivBack = ivBack;
        this.ivPoiDown = ivPoiDown;
        this.ivPoiUp = ivPoiUp;
        this.layoutBottom = layoutBottom;
        this.layoutBottomToolbar = layoutBottomToolbar;
        this.floatingGptView = floatingGptView;
        this.lineNavigation = lineNavigation;
        this.layoutPoiTab = layoutPoiTab;
        this.layoutScenciName = layoutScenciName;
        this.layoutScenicSubWindow = layoutScenicSubWindow;
        this.layoutTicket = layoutTicket;
        this.layoutTitle = layoutTitle;
        this.layoutToolbar = layoutToolbar;
        this.map = map;
        this.rvPoi = rvPoi;
        this.statusBar = statusBar;
        this.stubActivityCheckIn = stubActivityCheckIn;
        this.stubActivityJoin = stubActivityJoin;
        this.tvLocationPlay = tvLocationPlay;
        this.tvMoreTools = tvMoreTools;
        this.tvObjScan = tvObjScan;
        this.tvScenicLine = tvScenicLine;
        this.tvScenicName = tvScenicName;
        this.tvScenicTicket = tvScenicTicket;
        this.tvZone = tvZone;
        this.viewLocation = viewLocation;
        this.locationPermission = locationPermission;
        this.audioBar = audioBar;
        this.viewTitleLine = viewTitleLine;
    }

    /**
     * Abstract, with the body in the concrete binding; the parameter may be null.
     */
    public abstract void setScenicDetails(@Nullable ScenicDetailsBean scenicDetails);
}
