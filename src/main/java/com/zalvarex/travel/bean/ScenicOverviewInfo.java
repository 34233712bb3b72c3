/*
 * Holds one scenic spot's details and turns them into display strings: a name with a fallback, an
 * address joined from its parts, cost and opening time, a play-time label, tags split from a comma
 * list, multi-line traffic text, and a straight-line distance from the current location read from
 * LocationLD. The photo and traffic lists are nested Parcelable types, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types. No getter
 * changes state; each call rebuilds its text from the fields.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.util.StringUtils;
import com.zalvarex.common.livedata.LocationLD;

import java.util.List;

public class ScenicOverviewInfo implements Parcelable {

    /**
     * Private, and read only through getName, which prefers showName over this and falls back to
     * an empty string.
     */
    private String name;
    private String showName;
    public String opentimeWeek;
    public List<ScenicPhoto> photosJson;
    public List<TrafficDetail> trafficDetail;
    public String province;
    public String city;
    public String district;
    public String address;
    public String keytag;
    public String cost;
    public String tel;
    public String videoObjectKey;
    public String videoUrl;
    /**
     * getDistance treats a latitude or longitude of exactly 0 as an unknown position.
     */
    public double latitude;
    public double longitude;
    public float rating;
    public int wifi;
    public String playTime;
    public String playTimeUnit;

    /**
     * Only the value 0 lets isShowTicketsText return true.
     */
    public int haveTickets;
    public String appointmentReminder;
    public String websiteAddress;
    /**
     * Comma-separated list that getTags splits.
     */
    public String tag;


    /**
     * The value "university" makes isShowTicketsText return false, whatever the ticket values are.
     */
    public String scenicTag;
    public int sonScenicNum;//子景数量
    public int innerSpotsNum;//包含景点数
    public int mustVisitNum;
    public String elevation;//海拔高度
    public String elevationDesc;

    public int lineNum;//线路数量
    public int collectionNum;//收藏数
    public int museumMustVisitNum;
    public int permanentNum;

    /**
     * Adds cost and then opening time, each only when non-empty. For example, cost "60" and
     * opentimeWeek "9:00-17:00" give "门票:60  开放时间: 9:00-17:00". With neither set the result is an
     * empty string, never null.
     */
    public CharSequence get0pentimeAndCost() {
        String opentime = "";
        if (!TextUtils.isEmpty(cost)) {
            opentime += "门票:" + cost + "  ";
        }

        if (!TextUtils.isEmpty(opentimeWeek)) {
            opentime += "开放时间: " + opentimeWeek;
        }
        return opentime;
    }




    /**
     * Joins province, city, district and address with no separator and skips null or empty parts,
     * so only city "A" and address "B" yield "AB".
     */
    public String getAddressDetails() {
        String addressStr = "";
        if (!TextUtils.isEmpty(province)) {
            addressStr += province;
        }
        if (!TextUtils.isEmpty(city)) {
            addressStr += city;
        }
        if (!TextUtils.isEmpty(district)) {
            addressStr += district;
        }
        if (!TextUtils.isEmpty(address)) {
            addressStr += address;
        }
        return addressStr;
    }

    /**
     * Returns cost, or "" when it is null or empty; isShowTicketsText relies on this never being
     * null.
     */
    public CharSequence getCostText() {
        String costStr = "";
        if (!TextUtils.isEmpty(cost)) {
            costStr += cost;
        }
        return costStr;
    }

    /**
     * Has three outcomes: null when there is no current location or either coordinate is 0; ""
     * when the distance is under 1 m; otherwise kilometres to one decimal. For example, 1234 m
     * gives "1.2km".
     */
    public String getDistance() {
        if (LocationLD.getInstance().latLng() != null && latitude != 0 && longitude != 0) {
            LatLng latLng = new LatLng(latitude, longitude);
            // calculateLineDistance returns metres, which the division by 1000f below turns into
            // kilometres.
            float distance = AMapUtils.calculateLineDistance(latLng, LocationLD.getInstance().latLng());
            if (distance < 1f) {   //距离小于1m不显示
                return "";
            }
            return String.format("%.1fkm", distance / 1000f);
        }
        return null;
    }




    /**
     * Returns the URL of the first photo, or null when the list is null or empty.
     */
    public String getFirstPhoto() {
        return (photosJson != null && photosJson.size() > 0) ? photosJson.get(0).url : null;
    }

    public String getName() {
        if (!TextUtils.isEmpty(showName)) {
            return showName;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    /**
     * Returns the fixed "/小时" label when playTime is empty. Otherwise it returns playTime followed
     * directly by playTimeUnit, so "2" and "小时" give "2小时".
     */
    public CharSequence getPlayTimerBoldStr() {
        if (TextUtils.isEmpty(playTime)) {
            return "/小时";
        } else {
            return playTime + playTimeUnit;
        }
    }


    public CharSequence getPlayTimerStr() {
        if (TextUtils.isEmpty(playTime)) {
            return "/小时";
        } else {
            return playTime + playTimeUnit;
        }
    }

    /**
     * Rounds the rating down to a whole star count, so 4.7 gives 4.
     */
    public int getRatingBar() {
        return (int) Math.floor(rating);
    }

    /**
     * Returns an empty array for a null or empty tag. Otherwise String.split drops trailing empty
     * parts, so "a,b," gives two tags.
     */
    public String[] getTags() {
        if (TextUtils.isEmpty(tag)) {
            return new String[0];
        }
        return tag.split(",");
    }

    /**
     * Builds one line per entry: publicTransit when present, then "," and walkDesc when present,
     * then ";". A "\n" goes between lines, and the last ";" is removed afterwards. Entries ("Bus
     * 5", "walk 200m") and ("Metro 2", none) give "Bus 5,walk 200m;\nMetro 2". A null or empty
     * list returns null.
     */
    public String getTrafficDetailText() {
        if (StringUtils.isEmptyList(trafficDetail)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (TrafficDetail detail : trafficDetail) {
            if (!TextUtils.isEmpty(detail.publicTransit)) {
                builder.append(detail.publicTransit);
            }

            if (!TextUtils.isEmpty(detail.walkDesc)) {
                builder.append(",");
                builder.append(detail.walkDesc);
            }
            builder.append(";");
            // Adds a line break only between entries and never after the last one, so the last
            // character left is the ";" that is deleted below.
            if (trafficDetail.indexOf(detail) < trafficDetail.size() - 1) {
                builder.append("\n");
            }
        }
        // Each entry ends with ";", so for a non-empty list this removes that last ";".
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


    public boolean isShowTicketsText() {
        if ("university".equals(scenicTag)) {
            return false;
        }
        return haveTickets == 0 && !TextUtils.isEmpty(getCostText());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(showName);
        parcel.writeString(opentimeWeek);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null rather
        // than an empty list.
        parcel.writeTypedList(photosJson);
        parcel.writeTypedList(trafficDetail);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(address);
        parcel.writeString(keytag);
        parcel.writeString(cost);
        parcel.writeString(tel);
        parcel.writeString(videoObjectKey);
        parcel.writeString(videoUrl);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeFloat(rating);
        parcel.writeInt(wifi);
        parcel.writeString(playTime);
        parcel.writeString(playTimeUnit);
        parcel.writeInt(haveTickets);
        parcel.writeString(appointmentReminder);
        parcel.writeString(websiteAddress);
        parcel.writeString(tag);
        parcel.writeString(scenicTag);
        parcel.writeInt(sonScenicNum);
        parcel.writeInt(innerSpotsNum);
        parcel.writeInt(mustVisitNum);
        parcel.writeString(elevation);
        parcel.writeString(elevationDesc);
        parcel.writeInt(lineNum);
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them; CREATOR calls this when a parcel
     * is read back.
     */
    public ScenicOverviewInfo(Parcel in) {
        name = in.readString();
        showName = in.readString();
        opentimeWeek = in.readString();
        photosJson = in.createTypedArrayList(ScenicPhoto.CREATOR);
        trafficDetail = in.createTypedArrayList(TrafficDetail.CREATOR);
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        keytag = in.readString();
        cost = in.readString();
        tel = in.readString();
        videoObjectKey = in.readString();
        videoUrl = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        rating = in.readFloat();
        wifi = in.readInt();
        playTime = in.readString();
        playTimeUnit = in.readString();
        haveTickets = in.readInt();
        appointmentReminder = in.readString();
        websiteAddress = in.readString();
        tag = in.readString();
        scenicTag = in.readString();
        sonScenicNum = in.readInt();
        innerSpotsNum = in.readInt();
        mustVisitNum = in.readInt();
        elevation = in.readString();
        elevationDesc = in.readString();
        lineNum = in.readInt();
    }

    public static final Creator<ScenicOverviewInfo> CREATOR = new Creator<ScenicOverviewInfo>() {
        @Override
        public ScenicOverviewInfo createFromParcel(Parcel in) {
            return new ScenicOverviewInfo(in);
        }

        @Override
        public ScenicOverviewInfo[] newArray(int size) {
            return new ScenicOverviewInfo[size];
        }
    };
}
