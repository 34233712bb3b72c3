/*
 * Holds one second-level scenic area, which Gson parses from JSON and which moves between Android
 * components as a Parcelable. The display helpers build a label from the show name, falling back
 * to the plain name, and count the inner spots in scenicInnerSpotsResList. The lookup methods
 * search that list by innerId. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenicLevel2Bean implements Parcelable {

    /**
     * 景区id
     */
    public String scenicId;
    /**
     * 景区名称
     */
    public String scenicName;
    /**
     * 景区显示名称
     */
    public String scenicShowName;
    /**
     * 上级景区id
     */
    @SerializedName(value = "parent", alternate = {"parentScenicId"})
    public String parentScenicId;
    /**
     * 是免费
     */
    private Boolean free;
    /**
     * 景区地图
     */
    public ScenicMapData appScenicMapRes;

    /**
     * Inner spots of this area, searched by innerId in the lookups below; getAudioCount treats a
     * null list as zero spots.
     */
    public List<ScenicExhibitBean> scenicInnerSpotsResList;


    public int getAudioCount() {
        return scenicInnerSpotsResList == null ? 0 : scenicInnerSpotsResList.size();
    }

    /**
     * Builds the list label as the show name followed by the spot count in parentheses. For
     * example, show name "Hall" with 3 spots gives "Hall(3)", and with no spots gives "Hall"; a
     * null show name becomes an empty string.
     */
    public String getLevel2ListViewText() {
        return String.format("%s%s", getShowName() == null ? "" : getShowName(), getAudioCount() == 0 ? "" : "(" + getAudioCount() + ")");
    }

    /**
     * Returns the first spot whose innerId equals id, or null when none matches. id itself may be
     * null, because equals is called on innerId.
     */
    public ScenicExhibitBean getScenicExhibitBeanById(String id) {
        for (ScenicExhibitBean scenicExhibitBean : this.scenicInnerSpotsResList) {
            if (scenicExhibitBean.innerId.equals(id)) {
                return scenicExhibitBean;
            }
        }
        return null;
    }

    /**
     * Same search as getScenicExhibitBeanById, but returns the list index, or -1 when no spot
     * matches.
     */
    public int getScenicExhibitBeanPositionById(String id) {
        for (int i = 0; i < this.scenicInnerSpotsResList.size(); i++) {
            if (this.scenicInnerSpotsResList.get(i).innerId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses scenicShowName unless it is null or empty; otherwise returns scenicName, which may
     * itself be null.
     */
    public String getShowName() {
        return TextUtils.isEmpty(scenicShowName) ? scenicName : scenicShowName;
    }

    /**
     * The boxed free field stays null when the JSON omits it, and that case reads as not free.
     */
    public boolean isFree() {
        return free == null ? false : free.booleanValue();
    }

    public ScenicLevel2Bean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must match the Parcel constructor
        // exactly.
        dest.writeString(this.scenicId);
        dest.writeString(this.scenicName);
        dest.writeString(this.scenicShowName);
        dest.writeString(this.parentScenicId);
        dest.writeParcelable(this.appScenicMapRes, flags);
        dest.writeTypedList(this.scenicInnerSpotsResList);
    }

    public ScenicLevel2Bean(Parcel in) {
        this.scenicId = in.readString();
        this.scenicName = in.readString();
        this.scenicShowName = in.readString();
        this.parentScenicId = in.readString();
        this.appScenicMapRes = in.readParcelable(ScenicMapData.class.getClassLoader());
        this.scenicInnerSpotsResList = in.createTypedArrayList(ScenicExhibitBean.CREATOR);
    }

    public static final Creator<ScenicLevel2Bean> CREATOR = new Creator<ScenicLevel2Bean>() {
        @Override
        public ScenicLevel2Bean createFromParcel(Parcel source) {
            return new ScenicLevel2Bean(source);
        }

        @Override
        public ScenicLevel2Bean[] newArray(int size) {
            return new ScenicLevel2Bean[size];
        }
    };
}
