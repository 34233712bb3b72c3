/*
 * Holds final references to the five views of the custom scenic route screen. A subclass that has
 * already found them in the inflated tree hands them in once through the constructor, and callers
 * use these fields instead of looking views up by id. No bindable variable is declared, so screen
 * state is applied to the views directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.widget.map.YXTextureMapView;

/**
 * Base binding of the custom route screen: map, back button, the tip bar and the save button.
 */
public abstract class TravelActivityCustomizeScenicRouteBinding extends ViewDataBinding {

    @NonNull
    public final YXTextureMapView mapView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout layoutTip;
    @NonNull
    public final ImageView ivTipClose;
    @NonNull
    public final TextView btnSave;

    /**
     * Arguments after _localFieldCount are positional, and btnBack and ivTipClose are both
     * ImageViews, so swapping them in a call still compiles but puts the wrong view in each field.
     */
    public TravelActivityCustomizeScenicRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, YXTextureMapView mapView, ImageView btnBack, LinearLayout layoutTip, ImageView ivTipClose, TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.btnBack = btnBack;
        this.layoutTip = layoutTip;
        this.ivTipClose = ivTipClose;
        this.btnSave = btnSave;
    }
}
