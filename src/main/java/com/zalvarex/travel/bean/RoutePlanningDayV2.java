/*
 * One day of a route plan: an ordered list of stops plus a cache of map line points. Only the stop
 * list is parcelled. The point cache is marked with `@Expose` to be neither serialized nor
 * deserialized. It therefore starts null after unparcelling and after `clearPoints`, and whoever
 * draws the line has to rebuild it.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanningDayV2 implements Parcelable {
    @SerializedName(value = "scenicInfoResList", alternate = {"scenicInfos"})
    public List<RoutePlanningItemV2> scenicInfoResList;

    @Expose(serialize = false, deserialize = false)
    //描点集合
    public List<LatLng> listLinePoints;

    public RoutePlanningDayV2() {
        scenicInfoResList = new ArrayList<>();
    }

    public void clearPoints() {
        // Null marks the cache stale; `RoutePlanningBean` calls this after it reorders this day's
        // stops.
        listLinePoints = null;
    }

    /**
     * Returns the first stop whose latitude and longitude are both nonzero, or null if there is
     * none. Going through the getters means coordinates stored only in the location string are
     * parsed first. The stop list must be non-null.
     */
    public RoutePlanningItemV2 getFirstPointsItem() {
        for (RoutePlanningItemV2 item : scenicInfoResList) {
            if (item.getLatitude() == 0 || item.getLongitude() == 0) {
                continue;
            }
            return item;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(scenicInfoResList);
    }

    public RoutePlanningDayV2(Parcel in) {
        scenicInfoResList = in.createTypedArrayList(RoutePlanningItemV2.CREATOR);
    }

    public static final Creator<RoutePlanningDayV2> CREATOR = new Creator<RoutePlanningDayV2>() {
        @Override
        public RoutePlanningDayV2 createFromParcel(Parcel in) {
            return new RoutePlanningDayV2(in);
        }

        @Override
        public RoutePlanningDayV2[] newArray(int size) {
            return new RoutePlanningDayV2[size];
        }
    };
}
