/*
 * Holds one text-and-audio entry of a university module: title, summary, body text, picture,
 * duration, sort position and voice object key. toAudioItem turns it into an AudioItem, and the
 * Parcelable methods let it travel inside UniversityModule's list. The Parcel constructor is the
 * only constructor declared, and the fields are private with getters and setters.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvarex.travel.audio.AudioItem;

public class UniversityCopywritingInfo implements Parcelable {

    private String abroadId;
    private String briefIntroduction;
    private String context;
    private String duration;
    private String picture;
    private int sort;
    private String title;
    private String voiceObjectKey;

    /**
     * Reads in the same order that writeToParcel writes; sort is the only int among the strings.
     */
    public UniversityCopywritingInfo(Parcel in) {
        abroadId = in.readString();
        briefIntroduction = in.readString();
        context = in.readString();
        duration = in.readString();
        picture = in.readString();
        sort = in.readInt();
        title = in.readString();
        voiceObjectKey = in.readString();
    }

    public static final Creator<UniversityCopywritingInfo> CREATOR = new Creator<UniversityCopywritingInfo>() {
        @Override
        public UniversityCopywritingInfo createFromParcel(Parcel in) {
            return new UniversityCopywritingInfo(in);
        }

        @Override
        public UniversityCopywritingInfo[] newArray(int size) {
            return new UniversityCopywritingInfo[size];
        }
    };

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Makes a new AudioItem on each call, with abroadId as its id, title as its name and the voice
     * key for playback. type is fixed at 2 and playing is allowed. briefIntroduction, context,
     * duration and picture are not copied.
     */
    public AudioItem toAudioItem() {
        AudioItem copyVoice = new AudioItem();
        copyVoice.id = abroadId;
        copyVoice.name = title;
        copyVoice.setVoiceObjectKey(voiceObjectKey);
        copyVoice.type = 2;
        copyVoice.isAllowPlayer = true;
        return copyVoice;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must stay the same as in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abroadId);
        dest.writeString(briefIntroduction);
        dest.writeString(context);
        dest.writeString(duration);
        dest.writeString(picture);
        dest.writeInt(sort);
        dest.writeString(title);
        dest.writeString(voiceObjectKey);
    }

    public String getAbroadId() {
        return abroadId;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getContext() {
        return context;
    }

    public String getDuration() {
        return duration;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceObjectKey() {
        return voiceObjectKey;
    }

    public void setAbroadId(String abroadId) {
        this.abroadId = abroadId;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceObjectKey(String voiceObjectKey) {
        this.voiceObjectKey = voiceObjectKey;
    }
}
