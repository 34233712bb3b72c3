/*
 * Museum search result. getDistance shows how far it is from the current location and falls back
 * to a province-and-city address.
 */
package com.zalvarex.travel.bean;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalvarex.common.livedata.LocationLD;

import java.util.List;

/**
 * 博物馆搜索
 */
public class MuseumInfo {
    public String scenicId;
    public String name;
    public String address;
    public float latitude;
    public float longitude;
    public String scenicTag;
    public String showName;
    public List<ScenicPhoto> photoJson;
    public int innerSpotCount;
    public String province;
    public String city;
    public String district;

    /**
     * 与当前位置的距离，无定位或距离过远时返回地址
     */
    public String getDistance() {
        LatLng my = LocationLD.getInstance().latLng();
        if (my == null)
            return getCompleteAddress();
        // Straight-line distance in meters between the museum and the current location.
        float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), my);
        // Under 50 m the text reads as 0 km, and over 50 km it shows the address instead.
        // Otherwise the km value is shown to one decimal; for example, 12345 m gives 12.3.
        if (distance < 50)
            return "距您0km";
        else if (distance > 50 * 1000) {
            return getCompleteAddress();
        } else {
            return String.format("距您%.1fkm", distance / 1000);
        }
    }

    /**
     * 地址
     */
    public String getCompleteAddress() {
        String completeAddress = "";
        if (province != null)
            completeAddress += province;
        // The city is skipped when it equals the province. For example, province "A" with city "A"
        // gives "A", not "AA".
        if (city != null && !city.equals(province))
            completeAddress += city;
        return completeAddress;
    }

    public String getPhotoUrl() {
        // Returns an empty string, not null, when there are no photos.
        return photoJson != null && photoJson.size() > 0 ? photoJson.get(0).url : "";
    }
}
