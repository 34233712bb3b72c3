/*
 * Carries one line of an activity: its route points, description, timing and ranking numbers, plus
 * an activity record, reward config and point list. It is a Parcelable, and the Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. toScenicLineData copies the route
 * fields into a ScenicLineData. Only the route and ordering fields go into a Parcel; actRecordRes,
 * actRewardConfigRes and pointList are not written, so an instance rebuilt through CREATOR has
 * them null.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActLineDetailsBean implements Parcelable {

    /**
     * Route points; toScenicLineData hands this same list to both coordinate fields of its result.
     */
    private List<ScenicLineItem> lineCoorGaode;
    private ScenicLineDescription lineDescription;
    /**
     * Held as text but parsed to an int by toScenicLineData.
     */
    private String time;
    private String lineId;
    private String scenicId;
    private String lineName;
    private String lineIcon;
    private Integer type;
    private Integer level;
    private Integer sort;
    private Integer distance;

    /**
     * This field and the two below are set only through setters and are left out of the parcel.
     */
    private ActRecordBean actRecordRes;
    private ActRewardConfigBean actRewardConfigRes;
    private List<ActLinePointBean> pointList;

    /**
     * Builds a new ScenicLineData from this line; the point list and description are shared by
     * reference, not copied.
     */
    public ScenicLineData toScenicLineData() {
        ScenicLineData scenicLineData = new ScenicLineData();
        scenicLineData.lineName = this.lineName;
        scenicLineData.lineId = this.lineId;
        scenicLineData.scenicId = this.scenicId;
        scenicLineData.lineCoorGaode = this.lineCoorGaode;
        scenicLineData.lineDescription = this.lineDescription;
        // time must hold a decimal integer such as "45"; a null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException, and no object is returned.
        scenicLineData.time = Integer.parseInt(this.time);
        scenicLineData.stepTag = 0;
        // lineCoorBaidu gets the very list object stored in lineCoorGaode, so a change made
        // through either field shows in both.
        scenicLineData.lineCoorBaidu = scenicLineData.lineCoorGaode;
        return scenicLineData;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; changing the order or the encoding of
     * one field on one side only shifts every later read.
     */
    public ActLineDetailsBean(Parcel in) {
        // Each nullable Integer is a presence byte, followed by the value only when that byte is
        // non-zero. For example, a distance of 1200 reads byte 1 and then int 1200, while a null
        // distance reads just byte 0.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readInt();
        }
        if (in.readByte() == 0) {
            level = null;
        } else {
            level = in.readInt();
        }
        // Pairs with writeTypedList below; ScenicLineItem.CREATOR rebuilds each element.
        lineCoorGaode = in.createTypedArrayList(ScenicLineItem.CREATOR);
        // Pairs with writeParcelable, which records the concrete class; the class loader lets that
        // class be found on reading.
        lineDescription = in.readParcelable(ScenicLineDescription.class.getClassLoader());
        lineIcon = in.readString();
        lineId = in.readString();
        lineName = in.readString();
        scenicId = in.readString();
        if (in.readByte() == 0) {
            sort = null;
        } else {
            sort = in.readInt();
        }
        time = in.readString();
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(distance);
        }
        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level);
        }
        dest.writeTypedList(lineCoorGaode);
        dest.writeParcelable(lineDescription, flags);
        dest.writeString(lineIcon);
        dest.writeString(lineId);
        dest.writeString(lineName);
        dest.writeString(scenicId);
        if (sort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sort);
        }
        dest.writeString(time);
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ActLineDetailsBean> CREATOR = new Creator<ActLineDetailsBean>() {
        @Override
        public ActLineDetailsBean createFromParcel(Parcel in) {
            return new ActLineDetailsBean(in);
        }

        @Override
        public ActLineDetailsBean[] newArray(int size) {
            return new ActLineDetailsBean[size];
        }
    };

    public ActRecordBean getActRecordRes() {
        return actRecordRes;
    }

    public void setActRecordRes(ActRecordBean actRecordRes) {
        this.actRecordRes = actRecordRes;
    }

    public void setActRewardConfigRes(ActRewardConfigBean actRewardConfigRes) {
        this.actRewardConfigRes = actRewardConfigRes;
    }

    public void setPointList(List<ActLinePointBean> pointList) {
        this.pointList = pointList;
    }

    public ActRewardConfigBean getActRewardConfigRes() {
        return actRewardConfigRes;
    }

    public List<ActLinePointBean> getPointList() {
        return pointList;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getLineIcon() {
        return lineIcon;
    }

    public void setLineIcon(String lineIcon) {
        this.lineIcon = lineIcon;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public List<ScenicLineItem> getLineCoorGaode() {
        return lineCoorGaode;
    }

    public void setLineCoorGaode(List<ScenicLineItem> lineCoorGaode) {
        this.lineCoorGaode = lineCoorGaode;
    }

    public ScenicLineDescription getLineDescription() {
        return lineDescription;
    }

    public void setLineDescription(ScenicLineDescription lineDescription) {
        this.lineDescription = lineDescription;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
