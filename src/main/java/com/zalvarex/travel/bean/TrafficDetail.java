/*
 * Holds one route's walking and transit descriptions as an element of ScenicOverviewInfo's traffic
 * list, which joins them into display text.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficDetail implements Parcelable {


    public String walkDesc;
    public String publicTransit;

    /**
     * Reads walkDesc before publicTransit, the order writeToParcel writes them in, although the
     * display text puts publicTransit first.
     */
    public TrafficDetail(Parcel in) {
        walkDesc = in.readString();
        publicTransit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(walkDesc);
        dest.writeString(publicTransit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrafficDetail> CREATOR = new Creator<TrafficDetail>() {
        @Override
        public TrafficDetail createFromParcel(Parcel in) {
            return new TrafficDetail(in);
        }

        @Override
        public TrafficDetail[] newArray(int size) {
            return new TrafficDetail[size];
        }
    };
}
