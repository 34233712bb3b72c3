/*
 * Represents one point of a route polyline, optionally linked to a scenic spot and carrying
 * sub-steps that have their own polylines and distances. pos holds the point as text, latitude
 * first, and the coordinate getters parse it on each call. getDistance either returns the stored
 * distance or sums the steps and stores the sum. Only the flat fields go into the Parcel.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 折线的每个点
 */

public class ScenicLineItem implements Parcelable {

    /**
     * var pos 		点的位置
     * var scenicId: String		关联的景点id
     * var scenicName: String		关联的景点名称
     * var mark: Int		点的标记（导航节点、景点节点、中间节点为1,导航节点为2,景点节点为3）
     * var scenicPhoto: String		关联的景点图片
     * var scenicSummary: String		关联的景点简介
     * var distance: Int 从上一个点到本点的距离
     */

    public int mark;//1/导航节点、景点节点 、中间节点 //2/导航节点;//3/景点节点()

    /**
     * Sub-segments leading to this point; ScenicLineData.getLatLngData draws their polylines
     * before the point itself.
     */
    public List<ScenicLineItemStep> steps;

    //高德定位下面的数据
    public String pos;//只有高德精度有
    public String scenicId;
    public String scenicName;
    public String scenicPhoto;
    public String scenicSummary;
    public int distance;


    /**
     * A non-zero stored distance wins. Otherwise the non-negative step distances are summed and
     * saved into distance, so steps of 120, -1 and 80 give 200. A zero sum is recomputed on every
     * call, and null steps return 0.
     */
    public int getDistance() {
        if (distance != 0) {
            return distance;
        }
        if (steps != null) {
            int totalDistance = 0;
            for (ScenicLineItemStep step : steps) {
                if (step.distance >= 0) {
                    totalDistance += step.distance;
                }
            }
            distance = totalDistance;
        }
        return distance;
    }

    /**
     * Reads the distance field directly rather than calling getDistance, so it shows only a value
     * set explicitly or computed earlier. 1500 becomes "1.5km" and 999 becomes "999m";
     * String.format uses the default locale for the decimal mark.
     */
    public String getDistanceStr() {
        if (distance == 0) {
            return "0km";
        } else if (distance >= 1000) {
            return String.format("%.1fkm", distance / 1000.0);
        } else {
            return distance + "m";
        }
    }

    /**
     * Takes the second comma-separated part of pos, so "30.25,120.16" gives 120.16. An empty pos,
     * a missing second part or a non-numeric value yields 0.
     */
    public double getLongitude() {
        double longitude = 0;
        if (!TextUtils.isEmpty(pos)) {
            String[] split = pos.split(",");
            try {
                longitude = Double.parseDouble(split[1]);
            } catch (Exception e) {
                longitude = 0;
            }
        }
        return longitude;
    }

    /**
     * Mirror of getLongitude that reads the first part, so pos is latitude first. This is the
     * reverse of the order in ScenicLineItemStep polylines.
     */
    public double getlatitude() {
        double latitude = 0;
        if (!TextUtils.isEmpty(pos)) {
            String[] split = pos.split(",");
            try {
                latitude = Double.parseDouble(split[0]);
            } catch (Exception e) {
                latitude = 0;
            }
        }
        return latitude;
    }

    public ScenicLineItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(this.pos);
        dest.writeInt(this.mark);
        dest.writeString(this.scenicId);
        dest.writeString(this.scenicName);
        dest.writeString(this.scenicPhoto);
        dest.writeString(this.scenicSummary);
        dest.writeInt(this.distance);
    }

    public ScenicLineItem(Parcel in) {
        this.pos = in.readString();
        this.mark = in.readInt();
        this.scenicId = in.readString();
        this.scenicName = in.readString();
        this.scenicPhoto = in.readString();
        this.scenicSummary = in.readString();
        this.distance = in.readInt();
    }

    public static final Creator<ScenicLineItem> CREATOR = new Creator<ScenicLineItem>() {
        @Override
        public ScenicLineItem createFromParcel(Parcel source) {
            return new ScenicLineItem(source);
        }

        @Override
        public ScenicLineItem[] newArray(int size) {
            return new ScenicLineItem[size];
        }
    };
}
