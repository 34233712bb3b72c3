/*
 * Request for scenic spots inside a map viewport: the zoom level plus the bottom-left and
 * top-right corners, each stored as a map with latitude and longitude strings.
 */
package com.zalvarex.travel.http.request;

import java.util.HashMap;
import java.util.Map;

public class NearbyScenicReq {
    float zoomLevel;
    Map<String, String> bottomLeft;
    Map<String, String> topRight;

    public NearbyScenicReq(double topRightLatitude, double topRightLongitude, double bottomLeftLatitude, double bottomLeftLongitude, float zoomLevel) {
        this.zoomLevel = zoomLevel;
        this.bottomLeft = new HashMap<>();
        this.topRight = new HashMap<>();
        // Concatenating with "" gives Double.toString output, so 30.5 is stored as "30.5".
        this.bottomLeft.put("latitude", bottomLeftLatitude + "");
        this.bottomLeft.put("longitude", bottomLeftLongitude + "");
        this.topRight.put("latitude", topRightLatitude + "");
        this.topRight.put("longitude", topRightLongitude + "");
    }
}
