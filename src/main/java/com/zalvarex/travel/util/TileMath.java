package com.zalvarex.travel.util;

/**
 * 地图查询指定中心点的瓦片工具类
 */
public abstract class TileMath {

    /**
     * 计算瓦片的 x 坐标。
     * 该方法将地理经度转换为对应缩放级别下瓦片的 x 坐标。
     *
     * @param lon 地理经度，范围通常是 -180 到 180。
     * @param zoom 地图的缩放级别，越大表示地图越详细。
     * @return 瓦片的 x 坐标。
     */
    public static double lonToTileX(double lon, int zoom) {
        // Maps -180..180 to 0..2^zoom; lon 0 at zoom 1 gives 1.0. Zoom must stay within 0..30
        // because 1 << zoom is an int.
        return (lon + 180.0) / 360.0 * (1 << zoom);
    }

    /**
     * 计算瓦片的 y 坐标。
     * 该方法将地理纬度转换为对应缩放级别下瓦片的 y 坐标。
     *
     * @param lat 地理纬度，范围通常是 -85 到 85。
     * @param zoom 地图的缩放级别，越大表示地图越详细。
     * @return 瓦片的 y 坐标。
     */
    public static double latToTileY(double lat, int zoom) {
        double rad = lat * Math.PI / 180.0;
        // Mercator y grows southward. Lat 0 at zoom 1 gives 1.0, and ±90 makes tan infinite.
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2.0 * (1 << zoom);
    }
}
