/*
 * Snapshot of a map view: its zoom, its center and the four corners of the visible region.
 */
package com.zalvarex.travel.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

/**
 * 保存当前地图画面经纬度信息
 */
public class MapCameraLatlon {
    public float zoom; // 地图缩放比例
    public LatLng cententLatlon;//中心点经纬度
    public LatLng topLeftLatlon;//左上角经纬度
    public LatLng topRightLatlon;//右上角经纬度
    public LatLng bottomRightLatlon;//右下角经纬度
    public LatLng bottomLeftLatlon;//左下角经纬度

    /**
     * Leaves zoom at 0 and every point null, for callers that fill the fields themselves.
     */
    public MapCameraLatlon() {
    }

    /**
     * visibleRegion must be non-null. Its corner objects are assigned by reference, not copied.
     */
    public MapCameraLatlon(float zoom, LatLng cententLatlon, VisibleRegion visibleRegion) {
        this.zoom = zoom;
        this.cententLatlon = cententLatlon;
        this.topLeftLatlon = visibleRegion.farLeft;
        this.topRightLatlon = visibleRegion.farRight;
        this.bottomRightLatlon = visibleRegion.nearLeft;
        this.bottomLeftLatlon = visibleRegion.nearRight;
    }

}
