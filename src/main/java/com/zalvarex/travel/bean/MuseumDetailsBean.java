/*
 * Museum detail model parsed from JSON: text coordinates and radius, a two-point scenic scope, a
 * hall list, and voice and video keys. The getters parse the text fields leniently and return 0 or
 * null on bad input. getFence builds a bounding box from the scope and caches it, and toAudioItem
 * packages the museum's narration for the player.
 */
package com.zalvarex.travel.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;
import com.zalvarex.travel.audio.AudioItem;

import java.util.List;

public class MuseumDetailsBean {
    public int duration;// 讲解时长
    public String museumId;
    public String museumName;
    public String sequencePic;
    public ScenicPhoto museumPicJson;
    public String city;
    public String province;
    public String radius;
    public String longitude;
    public String latitude;  // 纬度
    private List<double[]> scenicScope;

    private LatLngBounds scenicFence;
    public String voiceUrl;//url
    public String voiceObjectKey;

    public String videoObjectKey;
    public String firstExhibitionId;

    @SerializedName("exhibitionList")
    public List<MuseumHallBean> listHall;

    /**
     * A null or non-numeric radius gives 0. For example, "12.5" gives 12.5 but "abc" gives 0.
     */
    public double getRadius() {
        try {
            return Double.parseDouble(radius);
        } catch (Exception e) {
        }
        return 0d;
    }

    /**
     * Returns null when either coordinate is null or unparsable, so callers must check.
     */
    public LatLng getCenter() {
        try {
            double latitude = Double.parseDouble(this.latitude);
            double longitude = Double.parseDouble(this.longitude);
            return new LatLng(latitude, longitude);
        } catch (Exception e) {
        }
        return null;
    }

    public LatLngBounds getFence() {
        // Once built, the box is cached, and a later setScenicScope does not rebuild it.
        if (scenicFence != null) return scenicFence;
        List<double[]> scenicScope = getScenicScope();
        if (scenicScope != null) {
            // Only the first two points are used, each read as [latitude, longitude]. The box is
            // the smallest one that contains both.
            return scenicFence = new LatLngBounds.Builder()
                    .include(new LatLng(scenicScope.get(0)[0], scenicScope.get(0)[1]))
                    .include(new LatLng(scenicScope.get(1)[0], scenicScope.get(1)[1]))
                    .build();
        }
        return null;
    }

    public String getFirstPhoto() {
        return museumPicJson == null ? null : museumPicJson.url;
    }

    public void setScenicScope(List<double[]> imagePositionJson) {
        this.scenicScope = imagePositionJson;
    }

    /**
     * A list with fewer than two points counts as no scope, which keeps getFence from indexing
     * past the end.
     */
    public List<double[]> getScenicScope() {
        if (scenicScope != null) {
            if (scenicScope.size() < 2) return null;
        }
        return scenicScope;
    }

    public AudioItem toAudioItem() {
        AudioItem audioItem = new AudioItem();
        audioItem.id = museumId;
        audioItem.name = museumName;
        audioItem.setVoiceObjectKey(voiceObjectKey);
        audioItem.voiceUrl = voiceUrl;
        audioItem.isAllowPlayer = true;
        audioItem.album = getFirstPhoto();
        // albums holds just the one first photo, which may be null.
        audioItem.albums = new String[]{getFirstPhoto()};
        audioItem.totalTime = duration;
        return audioItem;
    }

}
