/*
 * Configures the map of a scenic area. It holds the base image with optional compressed and tiled
 * variants, the zoom range, initial zoom and rotation, the centre point, the area's route lines,
 * and a boundary given as a list of coordinate arrays. Gson fills it from JSON, and it is passed
 * as a Parcelable, with the nested ScenicLineData list written through that class's Creator. The
 * boundary uses its own Parcel encoding, and getScenicScope hides boundaries with fewer than two
 * points.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图数据
 */

public class ScenicMapData implements Parcelable {
    /**
     * 景点ID
     */
    public String scenicId;
    /**
     * Gson reads either "isSourceParent" or "parentScenicMap" into this flag.
     */
    @SerializedName(value = "isSourceParent", alternate = "parentScenicMap")
    public boolean isSourceParent;//源头地图

    /**
     * //001 景区地图必须有 本地路径使用相对路径(不带"/"开头)， 服务端为绝对路径(各端需要动态增加"/")
     */
    public String mapPicture; //载入地图默认使用原图

    /**
     * //002 景区地图可选 (没有使用原图)  本地路径使用相对路径(不带"/"开头)， 服务端为绝对路径(各端需要动态增加"/")
     */
    public String compressPicture;

    /**
     * ///003 景区地图可选 (没有使用原图) 本地路径使用相对路径(不带"/"开头)， 服务端为绝对路径(各端需要动态增加"/")
     */
    public String tilePrefixUrl;

    /**
     *  003 景区地图可选 切割的后缀名，例如（.jpg.png .svg）用于rn切图使用。
     */
    public String suffix;

    /**
     * //最小的缩放数值
     */
    public float tileZoomMinV1;

    /**
     *  最大的缩放数值
     */
    public float tileZoomMaxV1;

    /**
     * 地图加载默认缩放比例
     */
    public float initialLevel;

    /**
     *    地图加载默认旋转角度
     */
    public float rotationAngle;

    /**
     *  景区中心
     */
    public float centerLongitude;

    /***
     * 纬度
     */
    public float centerLatitude;

    /**
     *  每张图的宽度
     */
    public int dense;

    /**
     *  景区路线 点
     */
    public ArrayList<ScenicLineData> lineList;

    /**
     * 地图范围信息
     */
    private List<double[]> scenicScope;

    public ScenicMapData() {

    }

    /**
     * Returns null when the list holds fewer than two points, and returns a null field as is.
     * Callers therefore see either null or at least two entries.
     */
    public List<double[]> getScenicScope() {
        if (scenicScope != null && scenicScope.size() < 2) {
            return null;
        }
        return scenicScope;
    }

    public void setScenicScope(List<double[]> scenicScope) {
        this.scenicScope = scenicScope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true, and read back as true when non-zero.
        // Every write below must keep the constructor's read order.
        dest.writeByte(this.isSourceParent ? (byte) 1 : (byte) 0);
        dest.writeString(this.scenicId);
        dest.writeString(this.mapPicture);
        dest.writeString(this.compressPicture);
        dest.writeString(this.tilePrefixUrl);
        dest.writeString(this.suffix);
        dest.writeFloat(this.tileZoomMinV1);
        dest.writeFloat(this.tileZoomMaxV1);
        dest.writeFloat(this.initialLevel);
        dest.writeFloat(this.rotationAngle);
        dest.writeFloat(this.centerLongitude);
        dest.writeFloat(this.centerLatitude);
        dest.writeInt(this.dense);
        dest.writeTypedList(this.lineList);
        // The scope is encoded as its size followed by each point's double array; a null list
        // writes a size of 0.
        if (this.scenicScope != null) {
            dest.writeInt(this.scenicScope.size());
            for (double[] point : this.scenicScope) {
                dest.writeDoubleArray(point);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public ScenicMapData(Parcel in) {
        this.isSourceParent = in.readByte() != 0;
        this.scenicId = in.readString();
        this.mapPicture = in.readString();
        this.compressPicture = in.readString();
        this.tilePrefixUrl = in.readString();
        this.suffix = in.readString();
        this.tileZoomMinV1 = in.readFloat();
        this.tileZoomMaxV1 = in.readFloat();
        this.initialLevel = in.readFloat();
        this.rotationAngle = in.readFloat();
        this.centerLongitude = in.readFloat();
        this.centerLatitude = in.readFloat();
        this.dense = in.readInt();
        // Uses ScenicLineData's Creator, so each route is read in the same field order as
        // ScenicLineData.writeToParcel.
        this.lineList = in.createTypedArrayList(ScenicLineData.CREATOR);
        // A count of 0 leaves scenicScope null, so an empty list becomes null after a round trip;
        // getScenicScope returns null in both cases.
        int scenicScopeSize = in.readInt();
        if (scenicScopeSize > 0) {
            this.scenicScope = new ArrayList<>();
            for (int i = 0; i < scenicScopeSize; i++) {
                this.scenicScope.add(in.createDoubleArray());
            }
        }
    }

    public static final Creator<ScenicMapData> CREATOR = new Creator<ScenicMapData>() {
        @Override
        public ScenicMapData createFromParcel(Parcel source) {
            return new ScenicMapData(source);
        }

        @Override
        public ScenicMapData[] newArray(int size) {
            return new ScenicMapData[size];
        }
    };
}
