/*
 * Keeps final references to the views of a local food page: the content frame, the scroll view,
 * the tab row, three included description blocks, the description and food street containers, and
 * a map view. A subclass constructor passes them in once, and they are fixed after that.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of the local food page: tabs, the three description blocks and the food street map.
 */
public abstract class TravelFragmentLocalFoodBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * All three include fields share one binding type because the same describe layout is included
     * three times. Only their position tells them apart.
     */
    @NonNull
    public final TravelLayoutLocalFoodDescribeBinding includeMakeMethod;
    @NonNull
    public final TravelLayoutLocalFoodDescribeBinding includeHistory;
    @NonNull
    public final TravelLayoutLocalFoodDescribeBinding includeFeature;
    @NonNull
    public final LinearLayout layoutDescribe;
    @NonNull
    public final LinearLayout layoutFoodStreet;
    /**
     * TextureMapView comes from the AMap SDK. This class only holds the reference to it.
     */
    @NonNull
    public final TextureMapView mapView;

    /**
     * The nine views and bindings are assigned in parameter order. The three describe bindings
     * come as make method, history, then feature.
     */
    public TravelFragmentLocalFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, NestedScrollView scrollView, TabLayout tabLayout, TravelLayoutLocalFoodDescribeBinding includeMakeMethod, TravelLayoutLocalFoodDescribeBinding includeHistory, TravelLayoutLocalFoodDescribeBinding includeFeature, LinearLayout layoutDescribe, LinearLayout layoutFoodStreet, TextureMapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.includeMakeMethod = includeMakeMethod;
        this.includeHistory = includeHistory;
        this.includeFeature = includeFeature;
        this.layoutDescribe = layoutDescribe;
        this.layoutFoodStreet = layoutFoodStreet;
        this.mapView = mapView;
    }
}
