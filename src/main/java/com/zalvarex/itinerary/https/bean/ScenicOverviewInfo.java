/*
 * Describes a scenic area and derives display strings from its raw fields. The getters fall back
 * from the display name to the name, join the address parts, pick the first photo, and build the
 * play-time, cost, open-hours, tag and star-rating text. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must keep one field order, and the photo list is delegated to
 * ScenicPhoto.CREATOR. Most fields are public, so callers may set them directly without any
 * checks.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvarex.travel.bean.ScenicPhoto;

import java.util.List;

/**
 * 景区的基础信息
 */
public class ScenicOverviewInfo implements Parcelable {
    /**
     * name and showName are private and are exposed only through getName, which picks between
     * them.
     */
    private String name;
    private String showName;
    public String opentimeWeek;
    public List<ScenicPhoto> photosJson;
    public String province;
    public String city;
    public String district;
    public String address;
    public String keytag;
    public String cost;
    public String tel;
    public String videoObjectKey;
    public String videoUrl;
    public double latitude;
    public double longitude;
    public float rating;
    public int wifi;
    public String playTime;
    public String playTimeUnit;
    public int haveTickets;
    public String appointmentReminder;
    public String websiteAddress;
    public String tag;
    public String scenicTag;
    public int sonScenicNum;
    public int innerSpotsNum;
    public int mustVisitNum;
    public String elevation;
    public String elevationDesc;
    public int permanentNum;
    public int collectionNum;
    public int lineNum;
    public int museumMustVisitNum;

    public String getName() {
        // Prefers showName, then name, then the empty string, so the result is never null. For
        // example, showName "" and name "Lake" give "Lake".
        if (!TextUtils.isEmpty(showName))
            return showName;
        else
        if (!TextUtils.isEmpty(name))
            return name;
        else
            return "";
    }

    public String getAddressDetails() {
        // Joins province, city, district and address in that order with no separator, skipping
        // null or empty parts. For example, province "A", city null and district "B" give "AB"; if
        // every part is empty, the result is "".
        String _address = "";
        if (!TextUtils.isEmpty(province)) {
            _address = _address + province;
        }
        if (!TextUtils.isEmpty(city)) {
            _address = _address + city;
        }
        if (!TextUtils.isEmpty(district)) {
            _address += district;
        }
        if (!TextUtils.isEmpty(address)) {
            _address += address;
        }
        return _address;
    }

    public String getFirstPhoto() {
        // Returns the url of the first ScenicPhoto, or null when the list is null or has no
        // elements.
        if (null != photosJson && photosJson.size() > 0) {
            return photosJson.get(0).url;
        }
        return null;
    }

    public CharSequence getPlayTimerStr() {
        // An empty or null playTime yields the fixed placeholder "/小时". Otherwise the value and
        // unit are joined, so playTime "2" with unit "小时" gives "2小时".
        if (TextUtils.isEmpty(playTime)) {
            return "/小时";
        }
        return playTime + playTimeUnit;
    }

    public CharSequence getPlayTimerBoldStr() {
        // Returns the same text as getPlayTimerStr; no bold styling is applied in this method.
        if (TextUtils.isEmpty(playTime)) {
            return "/小时";
        }
        return playTime + playTimeUnit;
    }

    public CharSequence getCostText() {
        // Yields cost unchanged, or "" when cost is null or empty, so callers never get null.
        String costStr = "";
        if (!TextUtils.isEmpty(cost)) {
            costStr = costStr + cost;
        }
        return costStr;
    }

    public String[] getTags() {
        // An empty or null tag gives an empty array; otherwise the string is split on commas.
        // String.split drops trailing empty pieces, so "a,b," gives ["a","b"].
        if (TextUtils.isEmpty(tag))
            return new String[]{};
        return tag.split(",");
    }

    public CharSequence get0pentimeAndCost() {
        // Builds "门票:" plus the cost plus two spaces, then "开放时间: " plus the open hours, and
        // leaves out each part whose field is empty. For example, cost "50" and no hours give
        // "门票:50  "; if both fields are empty, the result is "".
        String gmj = "";
        if (!TextUtils.isEmpty(cost)) {
            gmj = "门票:" + cost + "  ";
        }
        if (!TextUtils.isEmpty(opentimeWeek)) {
            gmj += "开放时间: " + opentimeWeek;
        }
        return gmj;
    }

    public int getRatingBar() {
        // Rounds the rating down to a whole star count: 4.7 gives 4. Math.floor rounds negatives
        // downward, so -1.5 gives -2.
        return (int) Math.floor(rating);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.showName);
        dest.writeString(this.opentimeWeek);
        // writeTypedList stores the photo count and then each ScenicPhoto; the constructor
        // rebuilds the list with ScenicPhoto.CREATOR.
        dest.writeTypedList(this.photosJson);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.keytag);
        dest.writeString(this.cost);
        dest.writeString(this.tel);
        dest.writeString(this.videoObjectKey);
        dest.writeString(this.videoUrl);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeFloat(this.rating);
        dest.writeInt(this.wifi);
        dest.writeString(this.playTime);
        dest.writeString(this.playTimeUnit);
        dest.writeInt(this.haveTickets);
        dest.writeString(this.appointmentReminder);
        dest.writeString(this.websiteAddress);
        dest.writeString(this.tag);
        dest.writeString(this.scenicTag);
        dest.writeInt(this.sonScenicNum);
        dest.writeInt(this.innerSpotsNum);
        dest.writeInt(this.mustVisitNum);
        dest.writeString(this.elevation);
        dest.writeString(this.elevationDesc);
        dest.writeInt(this.lineNum);
        dest.writeInt(this.permanentNum);
        dest.writeInt(this.collectionNum);
        dest.writeInt(this.museumMustVisitNum);
    }

    public ScenicOverviewInfo(Parcel in) {
        this.name = in.readString();
        this.showName = in.readString();
        this.opentimeWeek = in.readString();
        this.photosJson = in.createTypedArrayList(ScenicPhoto.CREATOR);
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.keytag = in.readString();
        this.cost = in.readString();
        this.tel = in.readString();
        this.videoObjectKey = in.readString();
        this.videoUrl = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.rating = in.readFloat();
        this.wifi = in.readInt();
        this.playTime = in.readString();
        this.playTimeUnit = in.readString();
        this.haveTickets = in.readInt();
        this.appointmentReminder = in.readString();
        this.websiteAddress = in.readString();
        this.tag = in.readString();
        this.scenicTag = in.readString();
        this.sonScenicNum = in.readInt();
        this.innerSpotsNum = in.readInt();
        this.mustVisitNum = in.readInt();
        this.elevation = in.readString();
        this.elevationDesc = in.readString();
        this.lineNum = in.readInt();
        this.permanentNum = in.readInt();
        this.collectionNum = in.readInt();
        this.museumMustVisitNum = in.readInt();
    }

    public static final Creator<ScenicOverviewInfo> CREATOR = new Creator<ScenicOverviewInfo>() {
        @Override
        public ScenicOverviewInfo createFromParcel(Parcel source) {
            return new ScenicOverviewInfo(source);
        }

        @Override
        public ScenicOverviewInfo[] newArray(int size) {
            return new ScenicOverviewInfo[size];
        }
    };
}
