/*
 * Holds one step of a route segment as a polyline string plus a distance, and decodes the string
 * lazily into map coordinates. The decoded list is cached in polylineLatLng and is also written to
 * the Parcel, so a copy made after decoding carries it without parsing again.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ScenicLineItemStep implements Parcelable {

    public String polyline;

    private List<LatLng> polylineLatLng;

    public int distance;


    /**
     * Parses "lng,lat;lng,lat" pairs and swaps each into LatLng(latitude, longitude). For example,
     * "120.1,30.2;120.3,30.4" gives (30.2,120.1) then (30.4,120.3). Segments without exactly two
     * parts are skipped, so a string where every segment is malformed caches an empty list. A
     * number that fails to parse makes the call return null without caching, so the next call
     * parses again.
     */
    public List<LatLng> getPolylineLatLng() {
        if (polylineLatLng != null) {
            return polylineLatLng;
        }
        if (!TextUtils.isEmpty(polyline)) {
            List<LatLng> latLngList = new ArrayList<>();
            try {
                // 格式: "经度,纬度;经度,纬度;..."
                String[] polylines = polyline.split(";");
                for (String s : polylines) {
                    String[] poly = s.split(",");
                    if (poly.length == 2) {
                        double latitude = Double.parseDouble(poly[1]);
                        double longitude = Double.parseDouble(poly[0]);
                        latLngList.add(new LatLng(latitude, longitude));
                    }
                }
                polylineLatLng = latLngList;
                return polylineLatLng;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.polyline);
        // A null list written by writeTypedList comes back as null from createTypedArrayList, so a
        // step that was never decoded stays undecoded after unparcelling.
        dest.writeTypedList(this.polylineLatLng);
    }

    public ScenicLineItemStep(Parcel in) {
        this.polyline = in.readString();
        this.polylineLatLng = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Parcelable.Creator<ScenicLineItemStep> CREATOR = new Parcelable.Creator<ScenicLineItemStep>() {
        @Override
        public ScenicLineItemStep createFromParcel(Parcel source) {
            return new ScenicLineItemStep(source);
        }

        @Override
        public ScenicLineItemStep[] newArray(int size) {
            return new ScenicLineItemStep[size];
        }
    };
}
