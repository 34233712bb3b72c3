/*
 * Holds one planned navigation route: its start and end points, an id, a free-form tag and the
 * AMap navigation path, through plain getters and setters.
 */
package com.zalvarex.travel.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;

public class NaviPathInfo {
    private LatLng startPoint; // 起点坐标
    private LatLng endPoint; // 终点坐标
    public String id; // 标识
    private Object tag; // tag
    private AMapNaviPath aMapNaviPath; // 路径规划数据

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public AMapNaviPath getaMapNaviPath() {
        return aMapNaviPath;
    }

    /**
     * The setter is named setMapNaviPath while the getter is getaMapNaviPath. Both use the same
     * field.
     */
    public void setMapNaviPath(AMapNaviPath aMapNaviPath) {
        this.aMapNaviPath = aMapNaviPath;
    }
}
