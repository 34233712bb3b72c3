/*
 * The markers drawn for one cluster plus an optional data map, which stays null until a caller
 * assigns it. removeAll takes each marker off the map and empties both collections, leaving an
 * empty group.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarkerGroup {

    public List<Marker> markers;
    public Map<String, Object> markerMap;

    public MarkerGroup() {
        markers = new ArrayList<>();
    }

    public void removeAll() {
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        if (markerMap != null) {
            markerMap.clear();
        }

        if (markers != null) {
            markers.clear();
        }
    }
}
