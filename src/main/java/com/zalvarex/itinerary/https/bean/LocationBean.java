/*
 * Parcelable place record holding coordinates, a scenic id, a name, and province, city and
 * district, all as strings. The no-arg constructor keeps every field at ""; the two four-argument
 * constructors set only coordinates, id and name, leaving the three region fields at "" until
 * their setters are called. Instances cross Android component boundaries through writeToParcel and
 * CREATOR, which rebuilds them with the Parcel constructor.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LocationBean implements Parcelable {
    private String latitude = ""; //纬度
    private String longitude = ""; //经度
    private String scenicId = ""; // 景点id
    private String name = ""; // 地点名称

    private String province = "";
    private String city = "";
    private String district = "";


    public LocationBean() {
    }

    public LocationBean(String latitude, String longitude, String scenicId, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.scenicId = scenicId;
        this.name = name;
    }

    /**
     * Converts the doubles with String.valueOf, so 30.5 becomes "30.5" and a whole value such as
     * 120 becomes "120.0".
     */
    public LocationBean(double latitude, double longitude, String scenicId, String name) {
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        this.scenicId = scenicId;
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * field.
     */
    public LocationBean(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.scenicId = in.readString();
        this.name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    /**
     * Returns 0 because every field is a plain string with no file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) { // flags
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.scenicId);
        parcel.writeString(this.name);
        parcel.writeString(this.province);
        parcel.writeString(this.city);
        parcel.writeString(this.district);
    }
}
