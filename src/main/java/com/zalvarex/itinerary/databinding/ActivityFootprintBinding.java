/*
 * Gives the footprint screen typed access to its map, title bar and bottom sheet views. The three
 * figure blocks are nested bindings, so their inner views are reached through mapDataOne,
 * mapDataTwo and mapDataThree rather than through this class. Every field is final and is set only
 * in the constructor, after ViewDataBinding has taken the component, root and watched-field count.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Footprint screen: the map, the title bar, and the bottom sheet with the user block, the three map figures and the visited places.
 */
public abstract class ActivityFootprintBinding extends ViewDataBinding {
    public final android.widget.FrameLayout layoutBottomSheet;
    /**
     * The three figure blocks share one binding type, so only the argument order decides which
     * block lands in which field. The fields are declared Three, Two, One, and the constructor
     * takes them in that same order.
     */
    public final com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding mapDataThree;
    public final com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding mapDataTwo;
    public final com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding mapDataOne;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView layoutFooter;
    public final android.widget.ImageView layoutLogo;
    public final android.widget.ImageView ivRounded;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView layoutBelow;
    public final android.widget.LinearLayout layoutUser;
    public final android.widget.LinearLayout llFootprintTitle;
    /**
     * The AMap map view is exposed as is. Nothing in this class forwards lifecycle calls to it, so
     * the screen holding the binding must drive the map itself.
     */
    public final com.amap.api.maps.TextureMapView mapView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A plain View rather than a widget, which leaves the type open to whatever sits at the top of
     * the layout.
     */
    public final android.view.View statusBar;
    public final android.widget.TextView tvCheckInCount;
    public final android.widget.TextView tvUserName;

    /**
     * Matching is purely by position. Six ImageView and two LinearLayout arguments sit side by
     * side, so swapping two of them still compiles but wires the wrong view into the field, for
     * example ivBack receiving the share icon.
     */
    public ActivityFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout layoutBottomSheet
            , com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding mapDataThree
            , com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding mapDataTwo
            , com.zalvarex.itinerary.databinding.LayoutItemMapDataBinding mapDataOne
            , android.widget.ImageView ivBack
            , android.widget.ImageView layoutFooter
            , android.widget.ImageView layoutLogo
            , android.widget.ImageView ivRounded
            , android.widget.ImageView ivShare
            , android.widget.ImageView layoutBelow
            , android.widget.LinearLayout layoutUser
            , android.widget.LinearLayout llFootprintTitle
            , com.amap.api.maps.TextureMapView mapView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.view.View statusBar
            , android.widget.TextView tvCheckInCount
            , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottomSheet = layoutBottomSheet;
        this.mapDataThree = mapDataThree;
        this.mapDataTwo = mapDataTwo;
        this.mapDataOne = mapDataOne;
        this.ivBack = ivBack;
        this.layoutFooter = layoutFooter;
        this.layoutLogo = layoutLogo;
        this.ivRounded = ivRounded;
        this.ivShare = ivShare;
        this.layoutBelow = layoutBelow;
        this.layoutUser = layoutUser;
        this.llFootprintTitle = llFootprintTitle;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvCheckInCount = tvCheckInCount;
        this.tvUserName = tvUserName;
    }
}
