/*
 * Anything placed on the map by a position; items whose position is null are skipped when clusters
 * are computed.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {


    LatLng getPosition();

}
