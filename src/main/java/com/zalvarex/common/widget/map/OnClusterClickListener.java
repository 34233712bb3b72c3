/*
 * ClusterManager.onPerformClick calls it with the tapped marker and its cluster and returns the
 * boolean unchanged.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.model.Marker;

public interface OnClusterClickListener {
    boolean onClick(Marker marker, Cluster cluster);
}
