/*
 * Gives the museum hall map screen typed, final references to its map, title and tool bars, floor
 * list and blur target, plus the bindings of two included layouts, all set once by the
 * constructor. The hall data is held in the bindable mMuseumHall field. setData only forwards to
 * the abstract setMuseumHall, whose body a concrete subclass supplies.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.widget.map.YXTextureMapView;
import eightbitlab.com.blurview.BlurTarget;

/**
 * Base binding of the museum hall map: map, title bar, floor list, mask layer and audio bar
 * includes; the hall arrives through setMuseumHall.
 */
public abstract class TravelActivityMuseumHallMapBinding extends ViewDataBinding {

    @NonNull
    public final BlurTarget blurTarget;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutFloor;
    /**
     * Binding of the included mask layer; its inner views are reached through this object.
     */
    @NonNull
    public final TravelLayoutMuseumHallMapMaskLayerBinding mapMaskLayer;
    @NonNull
    public final FrameLayout layoutScenciName;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final YXTextureMapView map;
    @NonNull
    public final RecyclerView rvFloor;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvExhibitionHall;
    @NonNull
    public final TextView tvMoreTools;
    @NonNull
    public final TextView tvMuseumName;
    @NonNull
    public final TextView tvSountSetting;
    @NonNull
    public final TravelLayoutMuseumHallActivityAudioBarBinding audioBarLayout;
    @Bindable
    protected MuseumHallBean mMuseumHall;

    /**
     * Stores each argument in the field of the same name; the includes arrive as their own
     * bindings, not as views.
     */
    public TravelActivityMuseumHallMapBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurTarget blurTarget, ImageView ivBack, LinearLayout layoutFloor, TravelLayoutMuseumHallMapMaskLayerBinding mapMaskLayer, FrameLayout layoutScenciName, RelativeLayout layoutTitle, LinearLayout layoutToolbar, YXTextureMapView map, RecyclerView rvFloor, View statusBar, TextView tvExhibitionHall, TextView tvMoreTools, TextView tvMuseumName, TextView tvSountSetting, TravelLayoutMuseumHallActivityAudioBarBinding audioBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTarget = blurTarget;
        this.ivBack = ivBack;
        this.layoutFloor = layoutFloor;
        this.mapMaskLayer = mapMaskLayer;
        this.layoutScenciName = layoutScenciName;
        this.layoutTitle = layoutTitle;
        this.layoutToolbar = layoutToolbar;
        this.map = map;
        this.rvFloor = rvFloor;
        this.statusBar = statusBar;
        this.tvExhibitionHall = tvExhibitionHall;
        this.tvMoreTools = tvMoreTools;
        this.tvMuseumName = tvMuseumName;
        this.tvSountSetting = tvSountSetting;
        this.audioBarLayout = audioBarLayout;
    }

    public abstract void setMuseumHall(@Nullable MuseumHallBean museumHall);

    /**
     * Alias of setMuseumHall; calling either has the same effect, including with null.
     */
    public void setData(@Nullable com.zalvarex.travel.bean.MuseumHallBean museumHall) {
        setMuseumHall(museumHall);
    }
}
