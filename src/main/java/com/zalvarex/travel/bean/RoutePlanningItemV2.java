/*
 * One stop in a day's route: a scenic spot or other place with its address, times, category, type,
 * photos and coordinates. The coordinates are private and read only through getters. Each getter
 * first calls `locationConvert`, which fills the coordinates from the "longitude,latitude"
 * location string while latitude is 0. `fromAmapSearchBean` builds a stop from a map search result
 * and uses `gaodeTypeToCategory` to derive its category. The `Parcel` constructor reads fields in
 * the same order `writeToParcel` writes them.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.base.library.util.StringUtils;
import com.zalvarex.tarvel.R;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanningItemV2 implements Parcelable {
    public String scenicId;
    public String scenicName;
    public String searchName;

    public Boolean haveScenic;
    public String location;
    private double latitude;//纬度
    private double longitude;//经度

    public String category;
    public String type;
    public String openTime;
    public String playTime;

    public String province;
    public String city;
    public String district;

    public String address;
    public String playTimeUnit;
    public String rating;

    public List<ScenicPhoto> photos;


    public RoutePlanningItemV2(Parcel in) {
        scenicId = in.readString();
        scenicName = in.readString();
        searchName = in.readString();
        byte tmpHaveScenic = in.readByte();
        // 0 decodes to null, 1 to true, and any other byte to false, matching the encoding in
        // `writeToParcel`.
        haveScenic = tmpHaveScenic == 0 ? null : tmpHaveScenic == 1;
        location = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        category = in.readString();
        type = in.readString();
        openTime = in.readString();
        playTime = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        playTimeUnit = in.readString();
        rating = in.readString();
        photos = in.createTypedArrayList(ScenicPhoto.CREATOR);
    }

    public static final Creator<RoutePlanningItemV2> CREATOR = new Creator<RoutePlanningItemV2>() {
        @Override
        public RoutePlanningItemV2 createFromParcel(Parcel in) {
            return new RoutePlanningItemV2(in);
        }

        @Override
        public RoutePlanningItemV2[] newArray(int size) {
            return new RoutePlanningItemV2[size];
        }
    };

    //纬度为0时从 "经度,纬度" 格式的 location 解析坐标
    private void locationConvert() {
        // Parsing happens only while latitude is exactly 0, so after one successful parse later
        // calls skip it. For example, "121.47,31.23" sets longitude 121.47 and latitude 31.23.
        // Parts after the second are ignored. A non-numeric part throws `NumberFormatException`
        // from whichever getter triggered the parse.
        if (latitude == 0 && !TextUtils.isEmpty(location)) {
            String[] arr = location.split(",");
            if (arr.length >= 2) {
                longitude = Double.parseDouble(arr[0]);
                latitude = Double.parseDouble(arr[1]);
            }
        }
    }

    /**
     * Like the other coordinate getters, this may overwrite the stored fields. `writeToParcel`
     * writes the raw fields together with `location`, so the receiver can still convert later.
     */
    public double getLatitude() {
        locationConvert();
        return latitude;
    }

    public double getLongitude() {
        locationConvert();
        return longitude;
    }

    public LatLng getLatLng() {
        locationConvert();
        return new LatLng(latitude, longitude);
    }

    public LatLonPoint getLatLonPoint() {
        locationConvert();
        return new LatLonPoint(latitude, longitude);
    }

    public String getPlayTimeStr() {
        // Returns "" unless both parts are present; playTime "2" with unit "小时" gives "建议游玩时间2小时".
        if (StringUtils.isEmpty(playTime) || StringUtils.isEmpty(playTimeUnit)) {
            return "";
        }
        return "建议游玩时间" + playTime + playTimeUnit;
    }

    //高德类型码转分类
    public static String gaodeTypeToCategory(AmapSearchBean gauoleito) {
        // `indexOf(...) == 0` tests the code's prefix. Codes starting "110" or "140" give "1",
        // "050" gives "3" and "100" gives "2", so "110202" gives "1". Any other code, or a null
        // code, gives null. The argument itself must be non-null.
        if (gauoleito.typeCode != null && gauoleito.typeCode.indexOf("110") == 0) {
            return "1";
        } else if (gauoleito.typeCode != null && gauoleito.typeCode.indexOf("140") == 0) {
            return "1";
        } else if (gauoleito.typeCode != null && gauoleito.typeCode.indexOf("050") == 0) {
            return "3";
        } else if (gauoleito.typeCode != null && gauoleito.typeCode.indexOf("100") == 0) {
            return "2";
        }
        return null;
    }

    public RoutePlanningItemV2() {
    }

    public static RoutePlanningItemV2 fromAmapSearchBean(AmapSearchBean poi) {
        // `searchName`, `type`, `location`, `playTime`, `playTimeUnit` and `haveScenic` stay
        // unset. The photo list always gets one `ScenicPhoto` built from `poi.photo`, even when
        // that value is absent.
        RoutePlanningItemV2 item = new RoutePlanningItemV2();
        item.scenicId = poi.poiId;
        item.scenicName = poi.name;
        item.latitude = poi.latitude;
        item.longitude = poi.longitude;
        item.category = gaodeTypeToCategory(poi);
        item.openTime = poi.opentime;
        item.rating = poi.rating;
        item.province = poi.pname;
        item.city = poi.cityname;
        item.district = poi.district;
        item.address = poi.snippet;
        ScenicPhoto scenicPhoto = new ScenicPhoto(poi.photo);
        item.photos = new ArrayList<>();
        item.photos.add(scenicPhoto);
        return item;
    }


    public String getPhoto() {
        // Returns the first photo's url, which may itself be null, or "" when the list is null or
        // empty.
        return photos != null && photos.size() > 0 ? photos.get(0).url : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scenicId);
        dest.writeString(scenicName);
        dest.writeString(searchName);
        dest.writeByte((byte) (haveScenic == null ? 0 : haveScenic ? 1 : 2));
        dest.writeString(location);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(openTime);
        dest.writeString(playTime);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(playTimeUnit);
        dest.writeString(rating);
        dest.writeTypedList(photos);
    }


    public String getShowName() {
        // Prefers `scenicName`, then `searchName`, and returns "" rather than null when both are
        // empty.
        if (!TextUtils.isEmpty(scenicName)) {
            return scenicName;
        }
        if (!TextUtils.isEmpty(searchName)) {
            return searchName;
        }
        return "";
    }

    //非景区使用特殊图标
    public int getCategoryIcon() {
        // Matches substrings of `type`, checking the hotel words first and then "餐". Any other
        // value, including null, gets the scenic icon.
        if (type != null && (type.indexOf("住宿") >= 0 || type.indexOf("酒店") >= 0)) {
            return R.mipmap.travel_icon_route_planning_hotel;
        } else if (type != null && type.indexOf("餐") >= 0) {
            return R.mipmap.travel_icon_route_planning_catering;
        }
        return R.mipmap.travel_icon_route_planning_scenic;
    }

    public String getAddress() {
        // Returns "" in place of an address that `StringUtils.isEmpty` treats as empty.
        if (StringUtils.isEmpty(address)) return "";
        return address;
    }
}
