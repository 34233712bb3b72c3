/*
 * Map model of one supporting facility: its name, photos, type and coordinates. It serves as a
 * clustered marker item. getPosition builds its LatLng on first use and caches it, while
 * getLatLonPoint builds a fresh one on every call. getItemUid reuses the scenic id as the marker
 * identity, and getText picks the best label to show.
 */
package com.zalvarex.travel.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.widget.map.MarkerOverlayManager;

/**
 * 配套设施数据
 */
public class InfrastructureInfo implements ClusterItem, MarkerOverlayManager.UidItem {
    String iconPhoto;  // 配套设施icon
    double latitude;   // 纬度
    double longitude;  // 经度
    String scenicId;  //景区ID
    String name;// 配套设施名称
    String photo;// 配套设施第一张图
    String type;
    String subType;
    String showName;// 配套设施展示信息
    String smallIconPhoto;
    /**
     * Cache filled by getPosition. The coordinate setters do not clear it, so set latitude and
     * longitude before the first getPosition call or the old point stays.
     */
    LatLng latLng;

    @Override
    public LatLng getPosition() {
        if (latLng == null) {
            latLng = new LatLng(latitude, longitude);
        }
        return latLng;
    }

    /**
     * 返回一个LatLon
     *
     * @return LatLon
     */
    public LatLng getLatLonPoint() {
        // Unlike getPosition, this returns a new object on each call, so it always reflects the
        // current coordinates.
        return new LatLng(latitude, longitude);
    }

    /**
     * 获取经度坐标
     *
     * @return double  经度坐标
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 获取纬度坐标
     *
     * @return double  纬度坐标
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 获取 ScenicId
     *
     * @return String 景区ID
     */
    public String getScenicId() {
        return scenicId;
    }

    @Override
    public String getItemUid() {
        // The uid is the scenicId itself, so two facilities with the same scenicId report the same
        // uid, and a null scenicId gives a null uid.
        return getScenicId();
    }

    /**
     * 获取名称
     *
     * @return String 配套设施名称
     */
    public String getName() {
        return name;
    }

    /**
     * Prefers showName and falls back to name. When both are null or empty it returns an empty
     * string rather than null, so callers can show the result directly.
     */
    public String getText() {
        if (!TextUtils.isEmpty(showName)) {
            return showName;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    /**
     * 获取图片
     *
     * @return String 配套设施第一张图
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * 获取SmallIconPhoto
     *
     * @return String 配套设施小图标
     */
    public String getSmallIconPhoto() {
        return smallIconPhoto;
    }

    /**
     * 获取类型
     *
     * @return String 类型
     */
    public String getType() {
        return type;
    }

    /**
     * 获取子类型
     *
     * @return String 子类型
     */
    public String getSubType() {
        return subType;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSmallIconPhoto(String smallIconPhoto) {
        this.smallIconPhoto = smallIconPhoto;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getIconPhoto() {
        return iconPhoto;
    }

    public void setIconPhoto(String iconPhoto) {
        this.iconPhoto = iconPhoto;
    }

    public String getShowName() {
        return showName;
    }
}
