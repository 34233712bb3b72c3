/*
 * A scenic spot record for the map, identified to `MarkerOverlayManager` by `scenicId` through
 * `getItemUid`. Gson maps the university keys onto the same id and name fields, so university
 * entries load into this type too. `getDistance` formats the straight-line distance from the
 * current location held by `LocationLD`. When no location is known or the spot is far away, it
 * falls back to the address text.
 */
package com.zalvarex.travel.bean;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.travel.widget.map.MarkerOverlayManager;

import java.util.List;

public class ScenicBean implements MarkerOverlayManager.UidItem {

    public String type;
    public String typecode;
    public List<ScenicPhoto> photoJson;
    public double latitude;
    public double longitude;
    public String city;
    public String province;
    public String district;

    public int allowDisplay;
    public String actId;

    public int haveTickets;
    public String scenicTag;

    @SerializedName(value = "scenicId", alternate = {"universityId"})
    public String scenicId;
    @SerializedName(value = "name", alternate = {"universityName"})
    public String name;
    public String keyTag;

    public int childNum;
    public int collectionNum;
    public String iconUrl;
    public String address;

    @Override
    public String toString() {
        return "ScenicBean{" +
                "id='" + scenicId + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", type='" + type + '\'' +
                ", typecode='" + typecode + '\'' +
                ", photoJson=" + photoJson +
                '}';
    }

    //返回符合规则的距离
    public String getDistance() {
        // With no current location the address is shown. Under 50 m the result is "距您0km", and
        // over 50000 m it is the address again. Otherwise the distance in metres is divided by
        // 1000 and shown to one decimal, so 12345 m gives "距您12.3km". `String.format` uses the
        // default locale, which decides the decimal separator.
        LatLng latLng = LocationLD.getInstance().latLng();
        if (latLng == null) return getCompleteAddress();
        LatLng endLatlng = new LatLng(latitude, longitude);
        float lineDistance = AMapUtils.calculateLineDistance(endLatlng, latLng);
        if (lineDistance < 50) {
            return "距您0km";
        }
        if (lineDistance > 50000) {
            return getCompleteAddress();
        }
        return String.format("距您%.1fkm", lineDistance / 1000);
    }

    public String getCompleteAddress() {
        // Joins district and address with no separator, skipping null parts; it returns "" when
        // both are null.
        String completeAddress = "";
        if (district != null)
            completeAddress += district;
        if (address != null)
            completeAddress += address;
        return completeAddress;
    }

    public String getFirstPhoto() {
        // Returns null, not "", when the photo list is missing or empty.
        if (photoJson == null || photoJson.size() == 0) return null;
        return photoJson.get(0).url;
    }

    public LatLng getLatLonPoint() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getItemUid() {
        return scenicId;
    }
}
