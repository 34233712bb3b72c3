/*
 * Pads latitude/longitude boxes by a metre distance on chosen sides and finds a box's centre.
 * expandBounds pads all four sides through expandBoundsDirectional. That method turns metres into
 * degrees with a fixed 9e-06° per metre of latitude, and for longitude it uses
 * getLngDegreesPerMeter at the latitude of the edge being moved.
 */
package com.zalvarex.travel.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * 地图边界扩充工具类
 * 提供各种方式来扩充LatLngBounds边界
 */
public abstract class MapBoundsUtil {

    /**
     * 计算指定纬度下每米对应的经度变化量
     *
     * @param latitude 纬度
     * @return 每米对应的经度变化量（度）
     */
    public static double getLngDegreesPerMeter(double latitude) {
        // 使用每度111公里作为常用近似
        final double METERS_PER_KM = 111.0;

        // 计算每米对应的经度变化（度）
        double cosLatitude = Math.cos(Math.toRadians(latitude));
        // Example at 60°: cos is 0.5, so 1 / (0.5 × 111) ≈ 0.018018° per km, or about 1.8e-5° per
        // metre.
        double degreesPerKm = 1.0 / (cosLatitude * METERS_PER_KM);
        return degreesPerKm / 1000.0; // 每米对应的经度变化量
    }
    public static LatLngBounds expandBounds(LatLngBounds originalBounds, int meters) {
        return expandBoundsDirectional(originalBounds, meters, true, true, true, true);
}
    public static LatLngBounds expandBoundsDirectional(LatLngBounds originalBounds, int meters, boolean expandDown, boolean expandLeft, boolean expandUp, boolean expandRight) {
    final double DEGREES_PER_METER_LAT = 9e-06; // 1°纬度大约等于111公里

    double south = originalBounds.southwest.latitude;
    double west = originalBounds.southwest.longitude;
    double north = originalBounds.northeast.latitude;
    double east = originalBounds.northeast.longitude;

        if (expandDown) {
        south -= meters * DEGREES_PER_METER_LAT;
    }

        if (expandLeft) {
        getLngDegreesPerMeter(south);
        // The west edge is converted at the south latitude and the east edge at the north
        // latitude, so for the same metres the two sides can move by different numbers of degrees.
        double lngExpansion = getLngDegreesPerMeter(south) * meters;
        west -= lngExpansion;
    }

        if (expandUp) {
        north += meters * DEGREES_PER_METER_LAT;
    }

        if (expandRight) {
        double lngExpansion = getLngDegreesPerMeter(north) * meters;
        east += lngExpansion;
    }

    // The builder derives the final south-west and north-east corners from the two shifted points.
    return new LatLngBounds.Builder()
                .include(new LatLng(south, west))
                .include(new LatLng(north, east))
                .build();
}
    public static LatLng getCenter(LatLngBounds bounds) {
    double lat = (bounds.southwest.latitude + bounds.northeast.latitude) / 2.0;
    double lng;

    double swLng = bounds.southwest.longitude;
    double neLng = bounds.northeast.longitude;

        // West greater than east is treated as spanning the 180° meridian: 175° and −165° average
        // to 185°, which is brought back to −175°.
        if (swLng > neLng) {
        // 经度跨越180度线
        lng = (swLng + neLng + 360.0) / 2.0;
        if (lng > 180.0) {
        lng -= 360.0;
    }
    } else {
        lng = (swLng + neLng) / 2.0;
    }

    return new LatLng(lat, lng);
}
}
