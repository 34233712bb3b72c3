/*
 * Carries one search result: an id, name, province, city, district, street address and
 * coordinates, plus type, display flag and tag values. getAddress joins the location parts into
 * one line. The class is Parcelable, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SearchBean implements Parcelable {

    public String scenicId;//景点id
    public String name;//名称
    public String pname;//省
    public String cityname;//市
    public String district;//区/县
    public String snippet;//详细地址
    public double latitude;//纬度
    public double longitude;//经度
    public int scenicType;
    public int allowDisplay;
    public String scenicTag;

    /**
     * Leaves strings null and numbers 0, for callers that set the public fields directly.
     */
    public SearchBean() {

    }

    /**
     * Must match writeToParcel field for field, because reading a double where an int was written
     * would shift every later value.
     */
    public SearchBean(Parcel in) {
        scenicId = in.readString();
        name = in.readString();
        pname = in.readString();
        cityname = in.readString();
        district = in.readString();
        snippet = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        scenicType = in.readInt();
        allowDisplay = in.readInt();
        scenicTag = in.readString();
    }

    /**
     * Joins pname, cityname, district and snippet with no separator and skips null or empty parts.
     * When all are empty it returns "" rather than null.
     */
    public String getAddress() {
        String address = "";
        if (!TextUtils.isEmpty(pname)) {
            address += pname;
        }
        if (!TextUtils.isEmpty(cityname)) {
            address += cityname;
        }
        if (!TextUtils.isEmpty(district)) {
            address += district;
        }
        if (!TextUtils.isEmpty(snippet)) {
            address += snippet;
        }
        return address;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(scenicId);
        parcel.writeString(name);
        parcel.writeString(pname);
        parcel.writeString(cityname);
        parcel.writeString(district);
        parcel.writeString(snippet);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeInt(scenicType);
        parcel.writeInt(allowDisplay);
        parcel.writeString(scenicTag);
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
