/*
 * Wraps a single photo URL so it can be parcelled inside scenic and university objects.
 * ScenicOverviewInfo and UniversityInfo use the url of the first entry as their cover photo.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScenicPhoto implements Parcelable {

    public String url;

    public ScenicPhoto(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    public ScenicPhoto(Parcel in) {
        url = in.readString();
    }

    public static final Creator<ScenicPhoto> CREATOR = new Creator<ScenicPhoto>() {
        @Override
        public ScenicPhoto createFromParcel(Parcel in) {
            return new ScenicPhoto(in);
        }

        @Override
        public ScenicPhoto[] newArray(int size) {
            return new ScenicPhoto[size];
        }
    };
}
