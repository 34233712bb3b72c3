/*
 * Parcelable data for re-planning a navigation line: a scenic spot id and its text coordinates.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResetLineNavigationRes implements Parcelable {
    public String latitude;// 纬度
    public String longitude;// 经度
    public String scenicId; // 景点id
    /**
     * finish is not parcelled, so it is false after passing through a parcel.
     */
    public boolean finish;

    /**
     * This is the only constructor and it takes a Parcel. Its read order, latitude, then
     * longitude, then scenicId, must match writeToParcel.
     */
    public ResetLineNavigationRes(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        scenicId = in.readString();
    }

    public static final Creator<ResetLineNavigationRes> CREATOR = new Creator<ResetLineNavigationRes>() {
        @Override
        public ResetLineNavigationRes createFromParcel(Parcel in) {
            return new ResetLineNavigationRes(in);
        }

        @Override
        public ResetLineNavigationRes[] newArray(int size) {
            return new ResetLineNavigationRes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(scenicId);
    }
}
