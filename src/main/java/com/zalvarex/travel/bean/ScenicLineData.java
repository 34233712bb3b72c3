/*
 * Describes one tour route in a scenic area: its point polylines, a description, and the timing
 * used for display. Gson fills it from JSON and accepts alternate key names, and it travels
 * between components as a Parcelable. clone reuses that same Parcel round trip to build a copy.
 * getLatLngData flattens the Gaode point list and each point's step polylines into one coordinate
 * sequence. equals compares lineId plus localUpdateTime, and refreshLocalUpdateTime resets
 * localUpdateTime to the current clock.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.base.library.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点线路数据
 */
public class ScenicLineData implements Parcelable, Cloneable {

    public List<ScenicLineItem> lineCoorBaidu;//百度折线
    /**
     * Gson reads either key name here; lineDescription and lineType below use the same
     * alternate-name pattern.
     */
    @SerializedName(value = "lineCoorGaode",alternate = "lineCoorGaodeList")
    public List<ScenicLineItem> lineCoorGaode;//高德折线
    @SerializedName(value = "lineDescription",alternate = "description")
    public ScenicLineDescription lineDescription;//线路描述
    public String lineName;
    public String lineId;
    @SerializedName(value = "lineType",alternate = "type")
    public String lineType;
    public String scenicId;

    public int stepTag;
    /**
     * Not written to the Parcel, so unparcelled and cloned instances start with 0.
     */
    public long localUpdateTime;//刷新游玩进度本地时间
    //单位秒
    public int time;


    public ScenicLineData() {

    }

    /**
     * Two routes are equal only when they share lineId (null matches null through
     * TextUtils.equals) and have the same localUpdateTime. Calling refreshLocalUpdateTime
     * therefore makes an instance unequal to an earlier copy.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ScenicLineData)) {
            return false;
        }
        ScenicLineData data = (ScenicLineData) obj;
        return TextUtils.equals(data.lineId, lineId) && localUpdateTime == data.localUpdateTime;
    }

    /**
     * Copies through a Parcel: write, rewind to position 0 so the Creator reads from the start,
     * then rebuild. Nested lists and the description come back as new objects. Fields that
     * writeToParcel skips, such as localUpdateTime, keep their defaults. The parcel is recycled in
     * finally even if reading throws.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        ScenicLineData copy = null;
        Parcel parcel = Parcel.obtain();
        try {
            //将对象写入Parcel
            this.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            //从Parcel中创建对象
            copy = CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prefers the server-supplied tourTime text. Otherwise it formats the seconds in time as an
     * approximate hour count, and it returns an empty string when neither is set.
     */
    public String getTourTime() {
        if (lineDescription != null && lineDescription.tourTime != null) {
            return lineDescription.tourTime;
        } else if (time != 0) {
            return "约 " + getTourTimeHonures() + " 小时";
        }
        return "";
    }

    public void refreshLocalUpdateTime() {
        localUpdateTime = System.currentTimeMillis();
    }

    /**
     * Returns an empty string whenever the description carries tourTime text, so numeric hours are
     * produced only for getTourTime's fallback path.
     */
    public String getTourTimeHonures(){
        if (lineDescription != null && lineDescription.tourTime != null) {
           return "";
        } else if (time != 0) {
            // 向上取整到半小时
            int real = (time/60+29)/30;
            // real counts half-hours: seconds become whole minutes, then minutes round up to
            // 30-minute units. For time 5400, 90 minutes gives (90+29)/30 = 3, which is odd, so
            // the result is "1.5". For 3600, 60 minutes gives 2, so "1". Under 60 seconds gives 0
            // minutes and so "0".
            if(real%2==0) {
                return real/2+"";
            }else{
                return real/2+".5";
            }
        }
        return "";
    }

    /**
     * Walks lineCoorGaode in order. For an item with steps, each step's decoded polyline is
     * appended first and the item's own point last; an item without steps adds only its point. A
     * step whose polyline is empty or fails to parse adds nothing.
     */
    public List<LatLng> getLatLngData() {
        List<LatLng> latLngData = new ArrayList<>();
        for (int i = 0; i < lineCoorGaode.size(); i++) {
            ScenicLineItem scenicLineItem = lineCoorGaode.get(i);
            if (!StringUtils.isEmptyList(scenicLineItem.steps)) {
                for (ScenicLineItemStep scenicLineItemStep : scenicLineItem.steps) {
                    List<LatLng> latLngList = scenicLineItemStep.getPolylineLatLng();
                    if (latLngList != null) {
                        latLngData.addAll(latLngList);
                    }
                }
                latLngData.add(new LatLng(scenicLineItem.getlatitude(), scenicLineItem.getLongitude()));
            }else{
                latLngData.add(new LatLng(scenicLineItem.getlatitude(), scenicLineItem.getLongitude()));
            }
        }
        return latLngData;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; localUpdateTime is not written.
        dest.writeTypedList(this.lineCoorBaidu);
        dest.writeTypedList(this.lineCoorGaode);
        dest.writeParcelable(this.lineDescription, flags);
        dest.writeString(this.lineName);
        dest.writeString(this.lineId);
        dest.writeString(this.lineType);
        dest.writeString(this.scenicId);
        dest.writeInt(this.stepTag);
        dest.writeInt(this.time);
    }

    public ScenicLineData(Parcel in) {
        this.lineCoorBaidu = in.createTypedArrayList(ScenicLineItem.CREATOR);
        this.lineCoorGaode = in.createTypedArrayList(ScenicLineItem.CREATOR);
        this.lineDescription = in.readParcelable(ScenicLineDescription.class.getClassLoader());
        this.lineName = in.readString();
        this.lineId = in.readString();
        this.lineType = in.readString();
        this.scenicId = in.readString();
        this.stepTag = in.readInt();
        this.time = in.readInt();
    }

    public static final Creator<ScenicLineData> CREATOR = new Creator<ScenicLineData>() {
        @Override
        public ScenicLineData createFromParcel(Parcel source) {
            return new ScenicLineData(source);
        }

        @Override
        public ScenicLineData[] newArray(int size) {
            return new ScenicLineData[size];
        }
    };
}
