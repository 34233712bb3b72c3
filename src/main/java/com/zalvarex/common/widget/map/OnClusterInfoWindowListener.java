/*
 * ClusterManager forwards to it: getClusterInfoWindow supplies window content, where null means
 * none, and onInfoWindowClosed follows a close-button click.
 */
package com.zalvarex.common.widget.map;

import android.view.View;

import com.amap.api.maps.model.Marker;

public interface OnClusterInfoWindowListener {

    View getClusterInfoWindow(Marker marker, Cluster cluster);
    void onInfoWindowClosed(Marker marker, Cluster cluster);

}
