/*
 * Holds one group of map items, the fixed center they were grouped around and the marker group
 * drawn for them. The center is set once in the constructor and addItem never moves it; clusterId
 * carries the owning manager's overlay id, so all clusters from one manager share the same value.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    public List<ClusterItem> items;
    public MarkerGroup marker;
    public LatLng center;
    public String clusterId;

    public Cluster(String clusterId,LatLng latLng) {
        center = latLng;
        items = new ArrayList<>();
        this.clusterId=clusterId;
    }

    public void addItem(ClusterItem item) {
        items.add(item);
    }

    public LatLng getCenter() {
        return center;
    }

    public int getItemCount() {
        return items.size();
    }

    public List<ClusterItem> getItems() {
        return items;
    }


    public MarkerGroup getMarker() {
        return marker;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setMarker(MarkerGroup marker) {
        this.marker = marker;
    }


}
