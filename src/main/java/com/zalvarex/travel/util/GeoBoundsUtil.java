/*
 * Works out map viewport boxes and zoom levels using flat metre-per-degree approximations.
 * computeViewBounds drives the main path: it rotates the rectangle spanned by two corner points
 * with rotateRectangle, wraps the result with boundsFromPoints, pads it with expandMeters and,
 * when a ratio is given, widens it in getBoundsCorners, which wraps longitudes through
 * normalizeLongitude. computeZoomLevel is separate: it turns a box and a pixel size into a zoom
 * clamped to 3–20. The methods are static and keep no state, so they can be called in any order.
 */
package com.zalvarex.travel.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图边界框宽高比控制工具类
 */
public abstract class GeoBoundsUtil {

    /**
     * 在四个方向上各添加指定数量的米来扩展LatLngBounds边界
     *
     * @param originalBounds 原始边界
     * @param additionalMeters 在四个方向上各添加的米数
     * @return 扩展后的LatLngBounds
     */
    public static LatLngBounds expandMeters(LatLngBounds originalBounds,float additionalMeters) {
        // Pads all four sides by the same metre distance, converting metres to degrees at the
        // box's mid-latitude φ with 111132.92 − 559.82·cos(2φ) metres per degree of latitude and
        // that value times cos φ per degree of longitude. Example at mid-latitude 60°: 111412.83 m
        // per degree of latitude and 55706.42 m per degree of longitude, so 1000 m adds about
        // 0.00898° of latitude and 0.01795° of longitude on each side.
        LatLng northeast = originalBounds.northeast;
        LatLng southwest = originalBounds.southwest;

        // 计算中心纬度，用于经度转换
        double centerLat = (northeast.latitude + southwest.latitude) / 2.0;

        // 计算在该纬度下每度的米数（用于计算经度变化）
        double metersPerDegLat = 111132.92 - 559.82 * Math.cos(2 * Math.toRadians(centerLat));
        double metersPerDegLng = metersPerDegLat * Math.cos(Math.toRadians(centerLat));

        // 纬度方向扩展量
        double latDiff = 0.0;
        // A non-positive factor leaves that axis unpadded instead of dividing by it; the longitude
        // factor turns negative only when cos φ does.
        if (metersPerDegLat > 0) {
            latDiff = additionalMeters / metersPerDegLat;
        }

        // 经度方向扩展量
        double lngDiff = 0.0;
        if (metersPerDegLng > 0) {
            lngDiff = additionalMeters / metersPerDegLng;
        }

        // The corners are shifted without wrapping or clamping, so longitudes pushed past ±180
        // stay as computed here, unlike in getBoundsCorners.
        return new LatLngBounds(new LatLng(southwest.latitude - latDiff, southwest.longitude - lngDiff),
                new LatLng(northeast.latitude + latDiff, northeast.longitude + lngDiff));
    }

    /**
     * 以边界中心为准，扩大宽或高，得到满足指定宽高比（按米计算）的矩形的西南、东北角
     *
     * @param aspectRatio 目标宽高比（宽/高）
     * @return 包含西南、东北角点的列表，如果宽高比无效返回空列表
     * @throws IllegalArgumentException 如果边界对象为null
     */
    public static List<LatLng> getBoundsCorners(LatLngBounds bounds, float aspectRatio) {
        // Only widens the box around its original centre: when the box is relatively wider than
        // the target, the height grows to width / ratio; otherwise the width grows to height ×
        // ratio.
        if (bounds == null) {
            throw new IllegalArgumentException("Bounds cannot be null");
        }

        // 处理小于等于0的宽高比：返回空列表
        if (aspectRatio <= 0) {
            return new ArrayList<>();
        }

        LatLng northeast = bounds.northeast;
        LatLng southwest = bounds.southwest;

        // 计算边界中心
        double centerLat = (northeast.latitude + southwest.latitude) / 2.0;
        double centerLng = (northeast.longitude + southwest.longitude) / 2.0;

        // 计算在该纬度下每度的米数
        double metersPerDegLat = 111132.92 - 559.82 * Math.cos(2 * Math.toRadians(centerLat));
        double metersPerDegLng = metersPerDegLat * Math.cos(Math.toRadians(centerLat));

        // 计算当前边界的高度和宽度（米）
        double heightMeters = (northeast.latitude - southwest.latitude) * metersPerDegLat;
        double widthMeters = (northeast.longitude - southwest.longitude) * metersPerDegLng;

        // 计算当前边界的宽高比
        float currentRatio = 0f;
        // currentRatio stays 0 when the height in metres is not positive, which sends every such
        // box to the width branch below.
        if (heightMeters > 0) {
            currentRatio = (float) (widthMeters / heightMeters);
        }

        // 计算在给定宽高比下的矩形跨度（经纬度空间）
        double newHeight = northeast.latitude - southwest.latitude;
        double newWidth = northeast.longitude - southwest.longitude;
        // Example at the equator: a box 0.01° tall and 0.02° wide measures about 1105.7 m by
        // 2211.5 m, ratio 2.0. For target 1.0 the first branch sets newHeight to 2211.5 / 110573.1
        // ≈ 0.02°, so the box becomes 0.02° square around the same centre.
        if (currentRatio > aspectRatio) {
            // 当前宽度比目标比例更大，按宽度扩大高度
            newHeight = widthMeters / aspectRatio / metersPerDegLat;
        } else {
            // 当前高度比目标比例更大，按高度扩大宽度
            newWidth = heightMeters * aspectRatio / metersPerDegLng;
        }

        // 计算新矩形的边界
        double newSouth = centerLat - newHeight / 2.0;
        double newNorth = centerLat + newHeight / 2.0;
        double newWest = centerLng - newWidth / 2.0;
        double newEast = centerLng + newWidth / 2.0;

        // 确保纬度在有效范围内
        newSouth = Math.max(-90.0, Math.min(90.0, newSouth));
        newNorth = Math.max(-90.0, Math.min(90.0, newNorth));

        // 处理经度跨越180度经线的情况
        newWest = normalizeLongitude(newWest);
        // A west edge at −185° becomes 175° while east might stay at −170°; west greater than east
        // then marks a box spanning the 180° meridian.
        newEast = normalizeLongitude(newEast);

        // The first entry is the south-west corner and the second the north-east;
        // computeViewBounds returns the same order on both of its paths.
        List<LatLng> corners = new ArrayList<>(2);
        corners.add(new LatLng(newSouth, newWest));
        corners.add(new LatLng(newNorth, newEast));

        return corners;
    }
    /**
     * 计算视图的边界
     *
     * @param LatLngPoints 两个对角点（[纬度, 经度]）
     * @param aspectRatio 目标宽高比，小于等于0时不调整
     * @param MapRotation 地图旋转角度
     * @param expandMeters 扩展米数，小于0时取对角距离较长边的十分之一
     * @return 西南、东北角点列表
     */
    public static List<LatLng> computeViewBounds(List<double[]> LatLngPoints, float aspectRatio, float MapRotation, float expandMeters) {
        // Expects at least two [latitude, longitude] arrays; only the first two are read, as
        // opposite corners of the area to show.
        double[] width = LatLngPoints.get(0);
        double[] height  = LatLngPoints.get(1);
        LatLng widthLatLng = new LatLng(width[0], width[1]);
        LatLng heightLatLng = new LatLng(height[0], height[1]);
        // Negative padding is replaced by one tenth of the longer leg: AWidth is the east-west leg
        // from the first point to the second point's longitude, W_H the north-south leg. Legs of
        // 2000 m and 500 m give 200 m.
        if (expandMeters < 0){
            float AWidth = AMapUtils.calculateLineDistance(widthLatLng,new LatLng(width[0],height[1]));
            float W_H = AMapUtils.calculateLineDistance(widthLatLng,new LatLng(height[0],width[1]));
            expandMeters = Math.max(AWidth,W_H)/10;
        }
        // Rotating first and then taking the bounding box of the four rotated corners gives an
        // axis-aligned box that still holds the rotated area. Padding is applied next and ratio
        // fitting last, so the padding counts toward the ratio.
        LatLngBounds latLngBounds = boundsFromPoints(rotateRectangle(widthLatLng, heightLatLng, MapRotation));
        LatLngBounds expandLatLngBounds = expandMeters(latLngBounds, expandMeters);
        // A non-positive ratio skips ratio fitting and returns the padded box's corners.
        if (aspectRatio <= 0){
            List<LatLng> LatLngList = new ArrayList<>();
            LatLngList.add(expandLatLngBounds.southwest);
            LatLngList.add(expandLatLngBounds.northeast);
            return LatLngList;
        }
        return getBoundsCorners(expandLatLngBounds,aspectRatio);
    }

    /**
     * 高德地图缩放级别计算
     * 根据边界自动计算适合显示的缩放级别
     *
     * @param bounds    地图边界（经纬度范围）
     * @param mapWidth  地图容器宽度（像素）
     * @param mapHeight 地图容器高度（像素）
     * @param padding   内边距（像素）
     * @return 计算出的缩放级别
     */
    public static float computeZoomLevel(
            LatLngBounds bounds,
            int mapWidth,
            int mapHeight,
            int padding) {

        // Null bounds return 0, lower than the 3–20 clamp applied to the other results.
        if (bounds == null) {
            return 0f;
        }

        // 1️⃣ 计算边界中心纬度
        double centerLat = (bounds.southwest.latitude + bounds.northeast.latitude) / 2;

        // 2️⃣ 计算经纬度跨度
        double latSpan = Math.abs(bounds.northeast.latitude - bounds.southwest.latitude);

        double swLng = bounds.southwest.longitude;
        double neLng = bounds.northeast.longitude;

        // 3️⃣ 应用内边距
        int paddedWidth = mapWidth - 2 * padding;
        // Each axis uses log2(pixels / 256 × 180 / span), with the vertical one also scaled by cos
        // of the centre latitude. Example: 1080 px wide with 40 px padding leaves 1000 px, and a
        // 0.1° longitude span gives log2(7031.25) ≈ 12.78.
        int paddedHeight = mapHeight - 2 * padding;

        // 4️⃣ 缩放级别计算公式
        // 根据纬度跨度、屏幕高度计算缩放级别
        double verticalZoom = Math.log((paddedHeight / 256.0 * 180) / latSpan * Math.cos(Math.toRadians(centerLat))) / Math.log(2);

        double lngSpan = Math.abs(neLng - swLng);
        // A south-west longitude greater than the north-east one is read as spanning the 180°
        // meridian: 170° to −170° gives a 20° span, not 340°.
        if (swLng > neLng) {
            // 跨越180度时，计算实际跨度
            lngSpan = Math.abs(neLng + 360.0 - swLng);
        }

        // 根据经度跨度、屏幕宽度计算缩放级别
        double horizontalZoom = Math.log(paddedWidth / 256.0 * 180 / lngSpan) / Math.log(2);

        // 5️⃣ 取较小的缩放级别（确保完全显示）
        float zoomLevel = (float) Math.min(verticalZoom, horizontalZoom);

        // 6️⃣ 限制缩放级别在 3-20 范围内
        zoomLevel = Math.max(3f, Math.min(20f, zoomLevel));

        // The smaller zoom wins so both spans fit. A zero span makes that axis's zoom infinite,
        // which the min discards, or the clamp turns into 20 when both spans are zero.
        return zoomLevel;
    }
    // ==================== 辅助方法 ====================

    public static LatLngBounds boundsFromPoints(List<LatLng> corners) {
        // Grows a builder over every given point, so the result is the smallest box enclosing them
        // all; computeViewBounds feeds it the four rotated corners.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng corner : corners) {
            builder.include(corner);
        }
        return builder.build();
    }
    /** 将两点构成的矩形绕中心按 -degrees 旋转，返回四个角点 */
    public static List<LatLng> rotateRectangle(LatLng northeast, LatLng southwest, float degrees) {
        // The first argument supplies one corner and the second the opposite one. The other two
        // corners mix their latitude and longitude, giving the unrotated box's four corners around
        // its midpoint.
        double centerLat = (northeast.latitude + southwest.latitude) / 2.0;
        double centerLng = (northeast.longitude + southwest.longitude) / 2.0;
        LatLng center = new LatLng(centerLat, centerLng);

        List<LatLng> corners = new ArrayList<>();
        corners.add(northeast);      // 东北
        corners.add(new LatLng(northeast.latitude, southwest.longitude));  // 东南
        corners.add(southwest);      // 西南
        corners.add(new LatLng(southwest.latitude, northeast.longitude));  // 西北

        double radians = Math.toRadians(degrees);
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);

        double latDegToMeters = 111132.92 - 559.82 * Math.cos(2 * Math.toRadians(centerLat));
        double lngDegToMeters = latDegToMeters * Math.cos(Math.toRadians(centerLat));

        List<LatLng> rotatedCorners = new ArrayList<>();
        for (LatLng corner : corners) {
            double dx_deg = corner.longitude - center.longitude;
            double dy_deg = corner.latitude - center.latitude;

            // Offsets are turned into metres before rotating, so the turn is not skewed by a
            // degree of longitude being shorter than a degree of latitude.
            double dx_m = dx_deg * lngDegToMeters;
            double dy_m = dy_deg * latDegToMeters;

            // In an east-x, north-y frame, positive degrees turn clockwise: at 90° an offset 100 m
            // east becomes 100 m south.
            double rotatedX_m = dx_m * cosTheta + dy_m * sinTheta;
            double rotatedY_m = -dx_m * sinTheta + dy_m * cosTheta;

            // Converted back with the same centre-latitude factors; the resulting corners are
            // neither wrapped nor clamped.
            double newLat = center.latitude + rotatedY_m / latDegToMeters;
            double newLng = center.longitude + rotatedX_m / lngDegToMeters;

            rotatedCorners.add(new LatLng(newLat, newLng));
        }
        return rotatedCorners;
    }

    /** 规范化经度到 [-180, 180] 范围 */
    public static double normalizeLongitude(double longitude) {
        // Steps by whole turns until the value is inside [−180, 180]: 190 becomes −170, and −540
        // becomes −180; both limits themselves are kept.
        while (longitude < -180.0) {
            longitude += 360.0;
        }
        while (longitude > 180.0) {
            longitude -= 360.0;
        }
        return longitude;
    }

}
