/*
 * Holds one exhibit under a scenic spot, read from JSON and parceled, and turns it into an
 * AudioItem for playback. Coordinates and duration arrive as strings and are parsed on each call;
 * failures become 0 or null. The photos field is a comma-separated string that is split on demand.
 * The Parcel constructor reads fields in the order writeToParcel writes them, which differs from
 * the declaration order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.base.library.util.DateUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.audio.AudioItem;

public class ScenicExhibitBean implements Parcelable, ClusterItem {
    public int active;
    public int allowExperience;
    /**
     * 展台Id
     */
    public String innerId;
    /**
     * 是否必游
     */
    public int mustVisit;
    /**
     * 展台名称
     */
    public String name;
    /**
     * 父级id
     */
    public String parent;
    /**
     * 展台图片
     */
    public String photos;
    public int sort;
    /**
     * 描述
     */
    public String subTitle;
    public String voiceObjectKey;
    /**
     * 音频时长
     */
    public String duration;
    /**
     * Parceled, but toAudioItem takes playability from its argument, not from this field.
     */
    public int allowDisplay;
    // 经度
    private String longitude;
    // 纬度
    private String latitude;

    /**
     * Null or non-numeric text gives 0; getPosition treats that 0 as "no position".
     */
    public double getLatitude() {
        if (latitude == null) {
            return 0;
        }
        try {
            return Double.parseDouble(latitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public double getLongitude() {
        if (longitude == null) {
            return 0;
        }
        try {
            return Double.parseDouble(longitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public ScenicExhibitBean() {
    }

    /**
     * Splits photos on commas, so "a.jpg,b.jpg" gives two entries. Returns null when photos is
     * null or empty, not an empty array.
     */
    public String[] getPhotosArray() {
        if (!StringUtils.isEmpty(photos)) {
            return photos.split(",");
        }
        return null;
    }

    /**
     * First photo, or null when there are none.
     */
    public String getPhotosFirst() {
        String[] array = getPhotosArray();
        if (array != null && array.length > 0) {
            return array[0];
        }
        return null;
    }

    @Override
    public LatLng getPosition() {
        // Returns null when either parsed coordinate is 0, including missing or unparseable ones.
        // Otherwise it builds a new LatLng on every call, with no caching.
        if (getLatitude() != 0 && getLongitude() != 0) {
            return new LatLng(getLatitude(), getLongitude());
        }
        return null;
    }

    /**
     * 获取时间
     */
    public String getTimer() {
        try {
            // Expects whole seconds: "90" is formatted by DateUtils.formatMinutesSeconds. "0"
            // gives null, and so do null, "1.5" or text, through the catch.
            int durationSecond = Integer.parseInt(duration);
            return durationSecond != 0 ? DateUtils.formatMinutesSeconds(durationSecond) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public AudioItem toAudioItem(boolean allowDisplay) {
        AudioItem audioItem = new AudioItem();
        audioItem.id = innerId;
        audioItem.parentId = parent;
        audioItem.name = name;
        audioItem.setVoiceObjectKey(voiceObjectKey);
        // Type 4 marks the item as an exhibit audio item.
        audioItem.type = 4;
        // Playable when the caller allows it, or when a trial listen is permitted.
        audioItem.isAllowPlayer = allowDisplay || allowExperience == 1;
        audioItem.album = getPhotosFirst();
        audioItem.albums = getPhotosArray();
        AudioItem.AudioExtendedData audioExtendedData = new AudioItem.AudioExtendedData();
        audioExtendedData.setLocation(getLatitude(), getLongitude());
        audioItem.setAudioExtendedData(audioExtendedData);
        return audioItem;
    }

    @NonNull
    @Override
    public String toString() {
        return "ScenicExhibitBean{" +
                "active=" + active +
                ", allowExperience=" + allowExperience +
                ", innerId='" + innerId + '\'' +
                ", mustVisit=" + mustVisit +
                ", name='";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with innerId, not declaration order; the Parcel constructor must read in this
        // same sequence.
        dest.writeString(innerId);
        dest.writeInt(active);
        dest.writeInt(allowExperience);
        dest.writeInt(mustVisit);
        dest.writeString(name);
        dest.writeString(parent);
        dest.writeString(photos);
        dest.writeInt(sort);
        dest.writeString(subTitle);
        dest.writeString(voiceObjectKey);
        dest.writeString(duration);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeInt(allowDisplay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ScenicExhibitBean(Parcel in) {
        // Mirrors writeToParcel field for field; a mismatch would shift every later value.
        innerId = in.readString();
        active = in.readInt();
        allowExperience = in.readInt();
        mustVisit = in.readInt();
        name = in.readString();
        parent = in.readString();
        photos = in.readString();
        sort = in.readInt();
        subTitle = in.readString();
        voiceObjectKey = in.readString();
        duration = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        allowDisplay = in.readInt();
    }

    public static final Creator<ScenicExhibitBean> CREATOR = new Creator<ScenicExhibitBean>() {
        @Override
        public ScenicExhibitBean createFromParcel(Parcel in) {
            return new ScenicExhibitBean(in);
        }

        @Override
        public ScenicExhibitBean[] newArray(int size) {
            return new ScenicExhibitBean[size];
        }
    };
}
