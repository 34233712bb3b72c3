/*
 * Models a city's scenic spot with narration, video and photos. Gson fills it from JSON,
 * getShowName and getFirstPhoto pick display values, and toAudioItem builds a player item from
 * them. Parcelable passes the full bean between components, and unlike the auto-play bean, every
 * field crosses the Parcel.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.base.library.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.zalvarex.travel.audio.AudioItem;

import java.util.List;

public class CityDetailsBean implements Parcelable {

    /**
     * 景点id
     */
    @SerializedName(value = "scenicId", alternate = "scenicSpotsId")
    public String scenicId;
    /**
     * @see #getShowName()
     * 景点view名称
     */
    @SerializedName(value = "name", alternate = "title")
    public String name;
    /**
     * @see #getShowName()
     * 景点展示名称
     */
    public String showName;
    /**
     * 景点简介
     */
    public String introduction;
    /**
     * 语音标识key
     */
    public String voiceObjectKey;
    /**
     * 语音地址
     */
    public String voiceUrl;
    /**
     * 语音id
     */
    public String voiceId;
    /**
     * 语音时长
     */
    public int duration;
    /**
     * 视频标识key
     */
    public String videoObjectKey;
    /**
     * 视频地址
     */
    public String videoUrl;
    /**
     * 主题图片地址
     */
    public String themePicUrl;
    /**
     * 主题图片
     */
    public String themePic;

    /**
     * 图片列表
     */
    public List<ScenicPhoto> photoJson;

    /**
     * Returns null for a null or empty list; otherwise returns the first photo's URL.
     */
    public String getFirstPhoto() {
        if (photoJson == null || photoJson.size() == 0) {
            return null;
        }
        return photoJson.get(0).url;
    }


    /**
     * Prefers showName and falls back to name when showName is null or empty: showName "" with
     * name "Gate A" gives "Gate A".
     */
    public String getShowName() {
        if (TextUtils.isEmpty(showName))
            return name;
        else
            return showName;
    }


    /**
     * Reads in exactly the writeToParcel order; photos are rebuilt through ScenicPhoto.CREATOR.
     */
    public CityDetailsBean(Parcel in) {
        scenicId = in.readString();
        name = in.readString();
        showName = in.readString();
        introduction = in.readString();
        voiceObjectKey = in.readString();
        voiceUrl = in.readString();
        voiceId = in.readString();
        duration = in.readInt();
        videoObjectKey = in.readString();
        videoUrl = in.readString();
        themePicUrl = in.readString();
        themePic = in.readString();
        photoJson = in.createTypedArrayList(ScenicPhoto.CREATOR);
    }


    /**
     * Always returns an item, even when scenicId is null. The duration becomes the item's total
     * time.
     */
    public AudioItem toAudioItem() {
        AudioItem item = new AudioItem();
        item.id = scenicId;
        item.name = getShowName();
        item.setVoiceObjectKey(voiceObjectKey);
        item.voiceUrl = voiceUrl;
        item.isAllowPlayer = true;
        // Background music is always off, and no type or location is set, unlike the auto-play
        // conversion.
        item.needBgMusic = false;
        item.totalTime = duration;
        // The cover and the albums follow the photo list order, with the first photo as the cover.
        if (!StringUtils.isEmptyList(photoJson)) {
            item.album = getFirstPhoto();
            item.albums = new String[photoJson.size()];
            for (int i = 0; i < photoJson.size(); i++) {
                item.albums[i] = photoJson.get(i).url;
            }
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field; a mismatch misreads every
        // later value.
        dest.writeString(scenicId);
        dest.writeString(name);
        dest.writeString(showName);
        dest.writeString(introduction);
        dest.writeString(voiceObjectKey);
        dest.writeString(voiceUrl);
        dest.writeString(voiceId);
        dest.writeInt(duration);
        dest.writeString(videoObjectKey);
        dest.writeString(videoUrl);
        dest.writeString(themePicUrl);
        dest.writeString(themePic);
        dest.writeTypedList(photoJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityDetailsBean> CREATOR = new Creator<CityDetailsBean>() {
        @Override
        public CityDetailsBean createFromParcel(Parcel in) {
            return new CityDetailsBean(in);
        }

        @Override
        public CityDetailsBean[] newArray(int size) {
            return new CityDetailsBean[size];
        }
    };
}
