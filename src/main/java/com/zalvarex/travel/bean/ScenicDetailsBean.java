/*
 * Holds one scenic spot as Gson reads it from JSON, and passes it between Android components as a
 * Parcelable, with child spots nested as a list of the same type. Coordinates arrive as strings
 * and are parsed on each call, falling back to 0. The map position, the AudioItem built by
 * toAudioItem and the geofence all use them. getGeoFence picks a polygon or a circle by innerForm,
 * using either the map-data scope or the JSON-string voice scope. getPosition and getFence cache
 * their results in fields that are also parceled, and writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.base.library.util.JsonUtils;
import com.base.library.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.util.GeoFenceIndex;
import com.zalvarex.travel.util.SubScenicDetector;

import java.util.ArrayList;
import java.util.List;

public class ScenicDetailsBean implements Parcelable, ClusterItem, SubScenicDetector.FenceItem {

    public List<ScenicInfraTypeBean> infraTypeResList;

    public String voiceId;

    /**
     * Gson fills this from either the "scenicId" or the "scenicSpotsId" key; the same value
     * becomes the AudioItem id and the geofence id.
     */
    @SerializedName(value = "scenicId", alternate = {"scenicSpotsId"})
    public String scenicId;

    /**
     * Read from the JSON key "parent" and copied to the AudioItem's parentId.
     */
    @SerializedName("parent")
    public String parentScenicId;

    /**
     * 景点名称
     */
    @SerializedName(value = "name", alternate = {"title"})
    public String name;

    /**
     * 景点展示名称
     */
    public String showName;

    /**
     * 景点标签类型：university 大学
     */
    public String scenicTag;

    public String introduction;
    public String voiceObjectKey;
    public String voiceUrl;
    public String videoObjectKey;
    public String videoUrl;
    /**
     * Read from the JSON key "type".
     */
    @SerializedName("type")
    public String audioType;
    /**
     * 时长，单位：秒
     */
    public int duration;

    /**
     * Stored as text; getLatitude and getLongitude parse it again on every call.
     */
    private String latitude;
    private String longitude;

    public String province;
    public String city;

    /**
     * 是否有子景点
     */
    public int haveSon;

    /**
     * 子景点数量
     */
    private int sonNum;

    /**
     * 景点类型  child:子景点
     */
    public String category;

    /**
     * 内部形态  indoor:内部景点 outdoor:外部景点 exhibition:展台
     */
    public String innerForm;

    /**
     * 是否必游
     */
    public int mustVisit;

    /**
     * 是否需要播放背景音频
     */
    public boolean needBgMusic;

    /**
     * 当前景点音频是否能播放
     */
    public int allowDisplay;

    /**
     * 是否允许试听（为1时音频可播放）
     */
    public int allowExperience;

    public String autoPlayUrl;
    public String storyUrl;

    /**
     * 内部景点数量
     */
    private int innerSpotsNum;

    /**
     * 是否是第一级
     */
    public boolean isFirstLevel;

    /**
     * 门票是否免费
     */
    private Boolean free;

    /**
     * 活动id
     */
    public String actId;

    /**
     * 图像识别标识
     */
    public String imageRecognition;

    /**
     * 子景点列表
     */
    private ArrayList<ScenicDetailsBean> sonScenicDetailResList;

    /**
     * 大学列表
     */
    public ArrayList<UniversityInfo> universityDetailResList;

    public List<ScenicPhoto> photoJson;

    public ScenicMapData appScenicMapRes;

    public String[] infraTypes;

    /**
     * Holds the raw JSON key "scenicScope" as a string of [latitude, longitude] pairs, parsed by
     * getVoiceLatLngList. It is the polygon source for indoor and exhibition spots, and the
     * fallback for outdoor spots that have no map scope.
     */
    @SerializedName("scenicScope")
    private String voiceScenicScope;

    /**
     * Read from the JSON key "radius"; used for a circular fence only when it is above 0 and no
     * polygon can be built.
     */
    @SerializedName("radius")
    public int voiceRadius;

    /**
     * 景区围栏
     */
    private LatLngBounds scenicFence;

    /**
     * Builds the position once from the parsed coordinates and caches it in latLng, so later
     * changes to latitude or longitude do not move it; unparseable values give (0, 0).
     */
    @Override
    public LatLng getPosition() {
        if (latLng == null) {
            latLng = new LatLng(getLatitude(), getLongitude());
        }
        return latLng;
    }

    /**
     * Falls back from showName to name, then to an empty string, so callers never get null.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(showName)) {
            return showName;
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    /**
     * Counts children only for spots whose category is "child". Outdoor ones report sonNum; indoor
     * and exhibition ones report innerSpotsNum; any other or null innerForm gives 0.
     */
    public int getSonNum() {
        if (!isSubScenic() || innerForm == null) {
            return 0;
        }
        switch (innerForm) {
            case SUB_SCENIC_TYPE_OUTDOOR:
                return sonNum;
            case SUB_SCENIC_TYPE_INDOOR:
            case SUB_SCENIC_TYPE_EXHIBITION:
                return innerSpotsNum;
            default:
                return 0;
        }
    }

    public String getName() {
        if ("university".equals(scenicTag)) {
            return name;
        } else {
            return name;
        }
    }

    public boolean isAllowDisplay() {
        return allowDisplay == 1;
    }

    @Override
    public String getId() {
        return scenicId;
    }

    /**
     * Both null and non-numeric text such as "abc" give 0, so a missing coordinate reads as 0
     * instead of throwing.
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

    /**
     * 获取经纬度坐标列表
     */
    public List<LatLng> getVoiceLatLngList() {
        // Parses voiceScenicScope as a list of [latitude, longitude] lists; for example
        // "[[30.1,120.2],[30.3,120.4]]" gives two points. Any exception, including a pair with
        // fewer than two numbers, returns null rather than a partial list.
        try {
            List<List<Double>> rawList = (List<List<Double>>) JsonUtils.getInstance().fromJson(voiceScenicScope, new TypeToken<List<List<Double>>>() {
            }.getType());
            List<LatLng> latLngList = new ArrayList<>();
            for (List<Double> doubles : rawList) {
                latLngList.add(new LatLng(doubles.get(0), doubles.get(1)));
            }
            return latLngList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies id, parent id, audio name and voice key into a new AudioItem; the first photo URL
     * becomes the cover and every photo URL fills albums in list order.
     */
    public AudioItem toAudioItem() {
        AudioItem audioItem = new AudioItem();
        audioItem.id = scenicId;
        audioItem.parentId = parentScenicId;
        audioItem.name = getAudioName();
        audioItem.setVoiceObjectKey(voiceObjectKey);

        if (!StringUtils.isEmptyList(photoJson)) {
            audioItem.album = photoJson.get(0).url;
            audioItem.albums = new String[photoJson.size()];
            for (int i = 0; i < photoJson.size(); i++) {
                audioItem.albums[i] = photoJson.get(i).url;
            }
        }
        // Playability comes from allowDisplay, which changeAllowAudioPlayer can rewrite.
        audioItem.isAllowPlayer = isAllowDisplay();
        audioItem.needBgMusic = needBgMusic;
        AudioItem.AudioExtendedData audioExtendedData = new AudioItem.AudioExtendedData();
        audioExtendedData.setLocation(getLatitude(), getLongitude());
        audioItem.setAudioExtendedData(audioExtendedData);
        return audioItem;
    }

    /**
     * 获取音频名称
     */
    public String getAudioName() {
        // First-level spots get the suffix "(简介)", so their audio name differs from the plain
        // display name.
        return isFirstLevel ? getShowName() + "(简介)" : getShowName();
    }

    public boolean isFree() {
        // A null free flag counts as not free.
        return free == null ? false : free;
    }

    public String getFirstPhoto() {
        if (photoJson == null || photoJson.size() == 0) {
            // Null, not an empty string, when there are no photos.
            return null;
        }
        return photoJson.get(0).url;
    }

    /**
     * 获取时长（××:××）
     */
    public String getDurationMinuteString() {
        // Splits seconds into minutes and seconds: 125 gives "02:05". Minutes are not capped, so
        // 6000 gives "100:00".
        return String.format("%02d:%02d", duration / 60, duration % 60);
    }

    /**
     * 切换当前景点及其所有子景点的音频播放状态
     */
    public void changeAllowAudioPlayer(boolean isAllow) {
        // Allowing sets 1. Disallowing still leaves 1 when a trial listen is permitted
        // (allowExperience == 1), otherwise 0. The same flag is then pushed recursively to every
        // child in the tree.
        allowDisplay = isAllow ? 1 : allowExperience == 1 ? 1 : 0;
        if (sonScenicDetailResList == null) {
            return;
        }
        for (ScenicDetailsBean subScenicDetailed : sonScenicDetailResList) {
            subScenicDetailed.changeAllowAudioPlayer(isAllow);
        }
    }

    /**
     * 室内景点
     */
    public static final String SUB_SCENIC_TYPE_INDOOR = "indoor";
    /**
     * 室外景点
     */
    public static final String SUB_SCENIC_TYPE_OUTDOOR = "outdoor";
    /**
     * 展览
     */
    public static final String SUB_SCENIC_TYPE_EXHIBITION = "exhibition";

    /**
     * 是否是子景点
     */
    public boolean isSubScenic() {
        return "child".equals(category);
    }

    public String getInnerForm() {
        return innerForm;
    }

    public ArrayList<ScenicDetailsBean> getSonScenicList() {
        return sonScenicDetailResList;
    }

    public void setSonScenicList(ArrayList<ScenicDetailsBean> sonScenicList) {
        this.sonScenicDetailResList = sonScenicList;
    }

    /**
     * 获取景区围栏
     */
    public List<double[]> getScenicScope() {
        // Null unless both the map data and its scope are present.
        if (appScenicMapRes != null && appScenicMapRes.getScenicScope() != null) {
            return appScenicMapRes.getScenicScope();
        }
        return null;
    }

    /**
     * 获取景区围栏范围
     */
    public LatLngBounds getFence() {
        // Returns the cached bounds if built before; the cache is parceled, so a restored copy
        // keeps it even if the map data changed.
        if (scenicFence != null) {
            return scenicFence;
        }
        if (appScenicMapRes == null || appScenicMapRes.getScenicScope() == null) {
            return null;
        }
        // Treats the first two scope points as opposite corners; the bounds builder spans whatever
        // box they define.
        List<double[]> scenicScope = appScenicMapRes.getScenicScope();
        return scenicFence = new LatLngBounds.Builder()
                .include(new LatLng(scenicScope.get(0)[0], scenicScope.get(0)[1]))
                .include(new LatLng(scenicScope.get(1)[0], scenicScope.get(1)[1]))
                .build();
    }

    /**
     * Cache for getPosition; package-private and written to the parcel along with the raw strings.
     */
    LatLng latLng;

    @Override
    public GeoFenceIndex.GeoFence getGeoFence() {
        // A spot with no innerForm gets no fence.
        if (innerForm == null) {
            return null;
        }
        switch (innerForm) {
            case SUB_SCENIC_TYPE_INDOOR:
            case SUB_SCENIC_TYPE_EXHIBITION:
                List<LatLng> latLngList = getVoiceLatLngList();
                // A polygon needs at least three points. With fewer, or when parsing failed, a
                // circle is built around the spot's coordinates if voiceRadius is positive;
                // otherwise control breaks out and null is returned.
                if (getVoiceLatLngList() != null && latLngList.size() > 2) {
                    List<GeoFenceIndex.LatLon> fence = new ArrayList<>();
                    for (LatLng latLng : latLngList) {
                        fence.add(new GeoFenceIndex.LatLon(latLng.latitude, latLng.longitude));
                    }
                    return new GeoFenceIndex.GeoFence(scenicId, fence);
                } else {
                    if (voiceRadius > 0) {
                        return new GeoFenceIndex.GeoFence(scenicId, getLatitude(), getLongitude(), voiceRadius);
                    }
                }
                break;
            case SUB_SCENIC_TYPE_OUTDOOR:
                List<double[]> scenicScope = getScenicScope();
                // 如果有景区围栏，优先使用景区围栏
                if (scenicScope != null && scenicScope.size() >= 2) {
                    // Expands two opposite corners into a four-point rectangle: (30,120) and
                    // (31,121) give (30,120), (30,121), (31,121), (31,120). Any further scope
                    // points are ignored.
                    double[] point1 = scenicScope.get(0);
                    double[] point2 = scenicScope.get(1);
                    List<GeoFenceIndex.LatLon> fence = new ArrayList<>();
                    fence.add(new GeoFenceIndex.LatLon(point1[0], point1[1]));
                    fence.add(new GeoFenceIndex.LatLon(point1[0], point2[1]));
                    fence.add(new GeoFenceIndex.LatLon(point2[0], point2[1]));
                    fence.add(new GeoFenceIndex.LatLon(point2[0], point1[1]));
                    return new GeoFenceIndex.GeoFence(scenicId, fence);
                } else {
                    // 如果没有景区围栏，则使用景区经纬度坐标和动态电子围栏

                    List<LatLng> voiceLatLngList = getVoiceLatLngList();
                    // Same rule as indoor: at least three voice points make a polygon, otherwise a
                    // positive radius makes a circle, otherwise null.
                    if (getVoiceLatLngList() != null && voiceLatLngList.size() > 2) {
                        List<GeoFenceIndex.LatLon> fence = new ArrayList<>();
                        for (LatLng latLng : voiceLatLngList) {
                            fence.add(new GeoFenceIndex.LatLon(latLng.latitude, latLng.longitude));
                        }
                        return new GeoFenceIndex.GeoFence(scenicId, fence);
                    } else {
                        if (voiceRadius > 0) {
                            return new GeoFenceIndex.GeoFence(scenicId, getLatitude(), getLongitude(), voiceRadius);
                        }
                    }
                }
                break;
        }
        // Reached for unknown innerForm values, or when neither a polygon nor a positive radius is
        // available.
        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field means
     * changing both methods the same way.
     */
    public ScenicDetailsBean(Parcel in) {
        scenicId = in.readString();
        parentScenicId = in.readString();
        name = in.readString();
        showName = in.readString();
        scenicTag = in.readString();
        introduction = in.readString();
        voiceObjectKey = in.readString();
        voiceUrl = in.readString();
        videoObjectKey = in.readString();
        videoUrl = in.readString();
        audioType = in.readString();
        duration = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
        province = in.readString();
        city = in.readString();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        haveSon = in.readInt();
        sonNum = in.readInt();
        category = in.readString();
        innerForm = in.readString();
        mustVisit = in.readInt();
        needBgMusic = in.readByte() != 0;
        allowDisplay = in.readInt();
        allowExperience = in.readInt();
        autoPlayUrl = in.readString();
        storyUrl = in.readString();
        innerSpotsNum = in.readInt();
        isFirstLevel = in.readByte() != 0;
        // Always restores a boolean, because writeToParcel writes a null free as 0, so null does
        // not survive the round trip.
        free = in.readByte() != 0;
        actId = in.readString();
        imageRecognition = in.readString();
        // Child spots are rebuilt recursively through this class's own CREATOR.
        sonScenicDetailResList = in.createTypedArrayList(ScenicDetailsBean.CREATOR);
        universityDetailResList = in.createTypedArrayList(UniversityInfo.CREATOR);
        photoJson = in.createTypedArrayList(ScenicPhoto.CREATOR);
        appScenicMapRes = in.readParcelable(ScenicMapData.class.getClassLoader());
        infraTypes = in.createStringArray();
        scenicFence = in.readParcelable(LatLngBounds.class.getClassLoader());
        voiceScenicScope = in.readString();
        voiceRadius = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scenicId);
        dest.writeString(parentScenicId);
        dest.writeString(name);
        dest.writeString(showName);
        dest.writeString(scenicTag);
        dest.writeString(introduction);
        dest.writeString(voiceObjectKey);
        dest.writeString(voiceUrl);
        dest.writeString(videoObjectKey);
        dest.writeString(videoUrl);
        dest.writeString(audioType);
        dest.writeInt(duration);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeParcelable(latLng, flags);
        dest.writeInt(haveSon);
        dest.writeInt(sonNum);
        dest.writeString(category);
        dest.writeString(innerForm);
        dest.writeInt(mustVisit);
        dest.writeByte((byte) (needBgMusic ? 1 : 0));
        dest.writeInt(allowDisplay);
        dest.writeInt(allowExperience);
        dest.writeString(autoPlayUrl);
        dest.writeString(storyUrl);
        dest.writeInt(innerSpotsNum);
        dest.writeByte((byte) (isFirstLevel ? 1 : 0));
        // Goes through isFree so that a null flag can be written as a single byte.
        dest.writeByte((byte) (isFree() ? 1 : 0));
        dest.writeString(actId);
        dest.writeString(imageRecognition);
        dest.writeTypedList(sonScenicDetailResList);
        dest.writeTypedList(universityDetailResList);
        dest.writeTypedList(photoJson);
        dest.writeParcelable(appScenicMapRes, flags);
        dest.writeStringArray(infraTypes);
        dest.writeParcelable(scenicFence, flags);
        dest.writeString(voiceScenicScope);
        dest.writeInt(voiceRadius);
    }

    /**
     * Used by Android to unparcel, and by createTypedArrayList in the constructor for nested child
     * spots.
     */
    public static final Creator<ScenicDetailsBean> CREATOR = new Creator<ScenicDetailsBean>() {
        @Override
        public ScenicDetailsBean createFromParcel(Parcel in) {
            return new ScenicDetailsBean(in);
        }

        @Override
        public ScenicDetailsBean[] newArray(int size) {
            return new ScenicDetailsBean[size];
        }
    };
}
