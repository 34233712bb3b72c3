/*
 * Binds the plan result screen: the map and its floating cards, the sheet with its header, the
 * three tab blocks and the content frame. Every view field is final and is set once in the
 * constructor, after ViewDataBinding receives the component, root and watched-field count. The
 * view model is the exception: it is a mutable field that the constructor leaves unset, and it
 * reaches the binding only through the abstract setter that a concrete subclass supplies.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plan result screen: the map with its buttons, and the draggable sheet with the title bar, the plan/album/diary tabs and the content frame.
 */
public abstract class ActivityItineraryPlaneResultBinding extends ViewDataBinding {
    public final android.view.View topCover;
    public final androidx.constraintlayout.widget.ConstraintLayout sheetContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;
    public final androidx.cardview.widget.CardView cvBack;
    public final androidx.cardview.widget.CardView cvMapState;
    public final androidx.cardview.widget.CardView planPanel;
    public final androidx.constraintlayout.widget.Guideline guideline;
    /**
     * The three tabs share one nested binding type. Each tab's icon and label therefore live
     * inside its own binding, and only the argument order decides which tab becomes album, diary
     * or plan.
     */
    public final com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding tabAlbum;
    public final com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding tabDiary;
    public final com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding tabPlan;
    public final android.widget.ImageView editBar;
    public final android.widget.ImageView ivMapState;
    public final android.widget.ImageView ivShare;
    public final com.amap.api.maps.TextureMapView mapView;
    public final android.widget.RelativeLayout sheetHeader;
    public final androidx.constraintlayout.widget.ConstraintLayout rlEdit;
    public final androidx.constraintlayout.widget.ConstraintLayout dragHandle;
    public final android.widget.LinearLayout llTabs;
    public final android.widget.TextView tvEdit;
    public final android.widget.TextView tvSyn;
    public final android.widget.TextView tvTitle;
    public final android.widget.FrameLayout vpContent;
    /**
     * Not final and not assigned in the constructor, so it stays null until something sets it.
     */
    public com.zalvarex.itinerary.viewModel.ItineraryPlaneResultViewModel viewModel;

    /**
     * The constructor takes twenty-two views by position after the three ViewDataBinding
     * arguments. Several of them share a type, such as the three CardView and the three TextView,
     * so a misordered call compiles but binds the wrong view.
     */
    public ActivityItineraryPlaneResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View topCover
            , androidx.constraintlayout.widget.ConstraintLayout sheetContainer
            , androidx.constraintlayout.widget.ConstraintLayout titleBar
            , androidx.cardview.widget.CardView cvBack
            , androidx.cardview.widget.CardView cvMapState
            , androidx.cardview.widget.CardView planPanel
            , androidx.constraintlayout.widget.Guideline guideline
            , com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding tabAlbum
            , com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding tabDiary
            , com.zalvarex.itinerary.databinding.LayoutItineraryPlaneResultTopBinding tabPlan
            , android.widget.ImageView editBar
            , android.widget.ImageView ivMapState
            , android.widget.ImageView ivShare
            , com.amap.api.maps.TextureMapView mapView
            , android.widget.RelativeLayout sheetHeader
            , androidx.constraintlayout.widget.ConstraintLayout rlEdit
            , androidx.constraintlayout.widget.ConstraintLayout dragHandle
            , android.widget.LinearLayout llTabs
            , android.widget.TextView tvEdit
            , android.widget.TextView tvSyn
            , android.widget.TextView tvTitle
            , android.widget.FrameLayout vpContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCover = topCover;
        this.sheetContainer = sheetContainer;
        this.titleBar = titleBar;
        this.cvBack = cvBack;
        this.cvMapState = cvMapState;
        this.planPanel = planPanel;
        this.guideline = guideline;
        this.tabAlbum = tabAlbum;
        this.tabDiary = tabDiary;
        this.tabPlan = tabPlan;
        this.editBar = editBar;
        this.ivMapState = ivMapState;
        this.ivShare = ivShare;
        this.mapView = mapView;
        this.sheetHeader = sheetHeader;
        this.rlEdit = rlEdit;
        this.dragHandle = dragHandle;
        this.llTabs = llTabs;
        this.tvEdit = tvEdit;
        this.tvSyn = tvSyn;
        this.tvTitle = tvTitle;
        this.vpContent = vpContent;
    }

    /**
     * The concrete subclass decides how the model is stored and which views react to it. Callers
     * should use this setter rather than writing the field, since a bare write skips whatever the
     * subclass does on update.
     */
    public abstract void setViewModel(com.zalvarex.itinerary.viewModel.ItineraryPlaneResultViewModel viewModel);
}
