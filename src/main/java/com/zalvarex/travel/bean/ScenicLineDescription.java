/*
 * Carries the descriptive text of a route: audience tag, remark, tour time text, spots, and the
 * end message as voice and text. Gson parses it from JSON, and it moves between components as a
 * Parcelable, with all seven strings written and read back in the same order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 线路描述
 */
public class ScenicLineDescription implements Parcelable {

    public String suitablePopulation;//线路描述标签
    public String remark;
    /**
     * Gson accepts "tourTime" or "statistics". When this text is non-null, it takes the place of
     * the computed hours in ScenicLineData.getTourTime.
     */
    @SerializedName(value = "tourTime",alternate = "statistics")
    public String tourTime;
    public String scenicSpot;
    public String voiceObjectKey;//寄语语音
    public String endVoiceUrl;
    public String endVoiceContent;//寄语文本


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these strings back by position, so the write order must
        // stay aligned with it.
        dest.writeString(this.suitablePopulation);
        dest.writeString(this.remark);
        dest.writeString(this.tourTime);
        dest.writeString(this.scenicSpot);
        dest.writeString(this.voiceObjectKey);
        dest.writeString(this.endVoiceUrl);
        dest.writeString(this.endVoiceContent);
    }

    public ScenicLineDescription(Parcel in) {
        this.suitablePopulation = in.readString();
        this.remark = in.readString();
        this.tourTime = in.readString();
        this.scenicSpot = in.readString();
        this.voiceObjectKey = in.readString();
        this.endVoiceUrl = in.readString();
        this.endVoiceContent = in.readString();
    }

    public static final Creator<ScenicLineDescription> CREATOR = new Creator<ScenicLineDescription>() {
        @Override
        public ScenicLineDescription createFromParcel(Parcel source) {
            return new ScenicLineDescription(source);
        }

        @Override
        public ScenicLineDescription[] newArray(int size) {
            return new ScenicLineDescription[size];
        }
    };
}
