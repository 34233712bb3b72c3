/*
 * Callbacks the marker manager calls for each cluster: choose a type bucket, choose the item whose
 * position keys marker reuse, build a new marker group, or refresh a reused one.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.AMap;

public interface ClusterAdapter {
    MarkerGroup createMarkers(AMap aMap,Cluster cluster,int markerType);
    void changeMarkers(AMap aMap,Cluster cluster,MarkerGroup markerGroup);
    ClusterItem getMarkerClusterItem(Cluster cluster);
    int getMarkersType(Cluster cluster);
}
