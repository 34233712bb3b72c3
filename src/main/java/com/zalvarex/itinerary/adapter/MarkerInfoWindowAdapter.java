/*
 * Supplies AMap with a custom info window for markers: a TextView inflated from layout_mark_tittle
 * that shows the marker's title, with a new view built on each call.
 */
package com.zalvarex.itinerary.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.zalvarex.itinerary.R;

/**
 * Keeps the Activity only for its LayoutInflater; the Activity must outlive the map that uses this
 * adapter.
 */
public class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
    public Activity activity;
    public MarkerInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates with no parent and casts the root directly, so the layout's root element must
        // be a TextView, or this throws ClassCastException.
        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.layout_mark_tittle, null);
        textView.setText(marker.getTitle());
        return textView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null, so the window content comes only from getInfoWindow.
        return null;
    }
}
