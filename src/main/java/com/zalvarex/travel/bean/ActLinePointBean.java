/*
 * Describes one point of an activity line and exposes it both as a map cluster item and as a
 * geofence source. Coordinates and radius are kept as received. Both views parse the text latitude
 * and longitude on every call, so each call returns a new object built from the latest setter
 * values.
 */
package com.zalvarex.travel.bean;

import com.amap.api.maps.model.LatLng;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.util.GeoFenceDetector;
import com.zalvarex.travel.util.GeoFenceIndex;

public class ActLinePointBean implements ClusterItem, GeoFenceDetector.GeoFenceItem {

    private String id;
    private String scenicId;
    private String name;
    private String taskDesc;
    private String tips;
    private String listImg;
    private String listDesc;
    /**
     * Decimal degrees as text; getPosition and getGeoFence both parse these with
     * Double.parseDouble.
     */
    private String latitude;
    private String longitude;
    private Integer radius;
    private Integer sortOrder;
    private String passReq;
    private Integer checkin;

    private String refImg;
    private String popupText;
    private String popupImg;

    @Override
    public LatLng getPosition() {
        // Unlike getGeoFence, this does not check for null. A null coordinate makes
        // Double.parseDouble throw NullPointerException, and non-numeric text throws
        // NumberFormatException.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    @Override
    public GeoFenceIndex.GeoFence getGeoFence() {
        // Missing coordinates yield no fence rather than an exception, and a point that has only
        // one of the two is treated the same way.
        if (latitude == null || longitude == null) {
            return null;
        }
        // The fence is keyed by this point's id and uses radius as stored; for example, id p1 at
        // "30.5", "114.3" with radius 50 gives a fence at 30.5, 114.3 with radius 50.
        return new GeoFenceIndex.GeoFence(id, Double.parseDouble(latitude), Double.parseDouble(longitude), radius);
    }

    public String getRefImg() {
        return refImg;
    }

    public void setRefImg(String refImg) {
        this.refImg = refImg;
    }

    public String getPopupText() {
        return popupText;
    }

    public void setPopupText(String popupText) {
        this.popupText = popupText;
    }

    public String getPopupImg() {
        return popupImg;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public Integer getCheckin() {
        return checkin;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setCheckin(Integer checkin) {
        this.checkin = checkin;
    }

    /**
     * Implements an interface method, so the same id identifies the point to that interface's
     * callers and serves as the geofence key.
     */
    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTips() {
        return tips;
    }

    public String getListImg() {
        return listImg;
    }

    public String getListDesc() {
        return listDesc;
    }

    public Integer getRadius() {
        return radius;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getPassReq() {
        return passReq;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setListDesc(String listDesc) {
        this.listDesc = listDesc;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPassReq(String passReq) {
        this.passReq = passReq;
    }

}
