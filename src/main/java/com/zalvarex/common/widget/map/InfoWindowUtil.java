/*
 * Static info-window event hook whose body is empty, so calling it has no effect.
 */
package com.zalvarex.common.widget.map;

import com.amap.api.maps.model.Marker;

public abstract class InfoWindowUtil {



    public static void onInfoWindowEvent(OnClusterInfoWindowListener listener, Marker marker, Cluster cluster) {
    }

}
