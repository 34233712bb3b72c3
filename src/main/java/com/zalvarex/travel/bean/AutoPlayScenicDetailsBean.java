/*
 * Models a scenic spot chosen for automatic playback. Gson fills it from JSON, toAudioItem turns
 * it into a player AudioItem, and Parcelable passes it between components. Only some fields cross
 * a Parcel, so latitude, longitude, photos, parent and current ids, and the child notification
 * come back null after a round trip. The nested NearlyScenicData describes a nearby spot's area
 * either as a radius or as a polygon parsed from JSON. ScenicSubScenicNotifyBean carries a
 * child-spot notice.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.base.library.util.JsonUtils;
import com.base.library.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.travel.audio.AudioItem;

import java.util.ArrayList;
import java.util.List;

public class AutoPlayScenicDetailsBean implements Parcelable {
    /**
     * 景点id
     */
    @SerializedName(value = "scenicId", alternate = "scenicSpotsId")
    public String scenicId;
    /**
     * 景点名称
     */
    public String title;

    /**
     * 听感类型
     */
    @SerializedName(value = "type")
    public String audioType;

    /**
     * 是否播放背景音
     */
    public boolean needBgMusic;

    /**
     * 讲解的objectKey
     */
    public String voiceObjectKey;
    /**
     * 讲解的url
     */
    public String voiceUrl;

    /**
     * 图片
     */
    public List<ScenicPhoto> scenicPhoto;

    /**
     * 父级景点id
     */
    public String parent;
    /**
     * 当前子景点的父景点
     */
    public String currentParent;

    /**
     * 景点类型标识
     */
    public String scenicTag;

    /**
     * 距离
     */
    public float distance;

    /**
     * 景点图片
     */
    public String image;

    /**
     * 当前景点id
     */
    public String currentScenicId;

    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;

    /**
     * 通知子景点
     */
    public ScenicSubScenicNotifyBean childScenicRes;


    //很近的景点
    public List<String> nearlyScenicIds;
    //附近景点列表
    public List<NearlyScenicData> nearlyScenicResList;
    //该点的导航数据
    public ResetLineNavigationRes navigationPoint;


    /**
     * Reads fields in the same order writeToParcel writes them. needBgMusic travels as a byte,
     * where non-zero means true. Fields that are not written stay null.
     */
    public AutoPlayScenicDetailsBean(Parcel parcel) {
        scenicId = parcel.readString();
        title = parcel.readString();
        audioType = parcel.readString();
        needBgMusic = parcel.readByte() != 0;
        voiceObjectKey = parcel.readString();
        voiceUrl = parcel.readString();
        scenicTag = parcel.readString();
        distance = parcel.readFloat();
        image = parcel.readString();
        nearlyScenicIds = parcel.createStringArrayList();
        nearlyScenicResList = parcel.createTypedArrayList(NearlyScenicData.CREATOR);
        // navigationPoint is read with its own class's loader so the nested Parcelable can be
        // rebuilt.
        navigationPoint = parcel.readParcelable(ResetLineNavigationRes.class.getClassLoader());
    }

    /**
     * Returns 0 when latitude is null or not a number, so "31.23" gives 31.23 and "abc" gives 0.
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

    /**
     * Uses the same fallback as getLatitude: a null or unparsable longitude yields 0.
     */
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
     * Returns null when there is no scenic id; otherwise the item is always marked playable and
     * auto-play.
     */
    public AudioItem toAudioItem() {
        if (scenicId == null) {
            return null;
        }
        AudioItem item = new AudioItem();
        item.name = title;
        item.id = scenicId;
        item.setVoiceObjectKey(voiceObjectKey);
        item.voiceUrl = voiceUrl;
        item.isAllowPlayer = true;
        item.needBgMusic = needBgMusic;
        item.isAutoPlay = true;
        item.parentId = parent;
        // The first photo becomes the cover, and every photo URL is copied into albums in list
        // order.
        if (!StringUtils.isEmptyList(scenicPhoto)) {
            item.album = scenicPhoto.get(0).url;
            item.albums = new String[scenicPhoto.size()];
            for (int i = 0; i < scenicPhoto.size(); i++) {
                item.albums[i] = scenicPhoto.get(i).url;
            }
        }
        // Tags starting with hc_, sights or scenic map to type 0, and story or silence_story map
        // to type 5. Any other tag leaves the type as AudioItem sets it.
        if (scenicTag != null && scenicTag.startsWith("hc_")) {
            item.type = 0;
        } else if (scenicTag != null && (scenicTag.startsWith("sights") || scenicTag.startsWith("scenic"))) {
            item.type = 0;
        } else if ("story".equals(scenicTag) || "silence_story".equals(scenicTag)) {
            //故事类型
            item.type = 5;
        }
        AudioItem.AudioExtendedData audioExtendedData = new AudioItem.AudioExtendedData();
        // Missing or malformed coordinates reach the item as 0,0, which includes every object
        // rebuilt from a Parcel.
        audioExtendedData.setLocation(getLatitude(), getLongitude());
        item.setAudioExtendedData(audioExtendedData);

        return item;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor, so a new field has to be added
        // to both at the same position.
        dest.writeString(scenicId);
        dest.writeString(title);
        dest.writeString(audioType);
        dest.writeByte((byte) (needBgMusic ? 1 : 0));
        dest.writeString(voiceObjectKey);
        dest.writeString(voiceUrl);
        dest.writeString(scenicTag);
        dest.writeFloat(distance);
        dest.writeString(image);
        dest.writeStringList(nearlyScenicIds);
        dest.writeTypedList(nearlyScenicResList);
        dest.writeParcelable(navigationPoint, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoPlayScenicDetailsBean> CREATOR = new Creator<AutoPlayScenicDetailsBean>() {
        @Override
        public AutoPlayScenicDetailsBean createFromParcel(Parcel in) {
            return new AutoPlayScenicDetailsBean(in);
        }

        @Override
        public AutoPlayScenicDetailsBean[] newArray(int size) {
            return new AutoPlayScenicDetailsBean[size];
        }
    };


    /**
     * A nearby spot whose area is either a circle given by radius or a polygon given by
     * scenicScope when that parses to points.
     */
    public static class NearlyScenicData implements Parcelable {
        //半径
        public double radius;
        //景点id
        public String scenicId;
        //范围数据
        private String scenicScope;

        public NearlyScenicData(Parcel in) {
            radius = in.readDouble();
            scenicId = in.readString();
            scenicScope = in.readString();
        }

        /**
         * Parses scenicScope as a JSON list of number pairs, taking each pair's first value as
         * latitude and its second as longitude: "[[30.1,120.2],[30.2,120.3]]" gives two points.
         * Any exception, such as bad JSON or a pair with fewer than two numbers, returns null
         * instead of propagating.
         */
        public List<LatLng> getLatLngList() {
            try {
                List<List<Double>> list = JsonUtils.getInstance().fromJson(scenicScope, new TypeToken<List<List<Double>>>() {
                }.getType());
                List<LatLng> pointList = new ArrayList<>();
                for (List<Double> item : list) {
                    LatLng latLng = new LatLng(item.get(0), item.get(1));
                    pointList.add(latLng);
                }
                return pointList;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * A spot counts as a circle when scenicScope is empty, equals "[]", or parses to no usable
         * point list. Each call parses the JSON again.
         */
        public boolean isCircle() {
            return TextUtils.isEmpty(scenicScope) || "[]".equals(scenicScope) || StringUtils.isEmptyList(getLatLngList());
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order radius, scenicId, scenicScope matches the Parcel constructor.
            dest.writeDouble(radius);
            dest.writeString(scenicId);
            dest.writeString(scenicScope);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NearlyScenicData> CREATOR = new Creator<NearlyScenicData>() {
            @Override
            public NearlyScenicData createFromParcel(Parcel in) {
                return new NearlyScenicData(in);
            }

            @Override
            public NearlyScenicData[] newArray(int size) {
                return new NearlyScenicData[size];
            }
        };
    }


    public static class ScenicSubScenicNotifyBean implements Parcelable {

        /**
         * notifyType is documented as one of these two strings, but nothing here enforces it.
         */
        public static final String NOTIFY_TYPE_AREA = "area";
        public static final String NOTIFY_TYPE_FENCE = "fence";

        //内部表单
        public String innerForm;
        //通知的内容
        public String notifyContent;
        //通知什么地方，area、fence
        public String notifyType;
        //父景点id
        public String parent;
        //子景点id
        public String scenicId;

        /**
         * Reads the five strings in the order writeToParcel writes them.
         */
        public ScenicSubScenicNotifyBean(Parcel parcel) {
            innerForm = parcel.readString();
            notifyContent = parcel.readString();
            notifyType = parcel.readString();
            parent = parcel.readString();
            scenicId = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(innerForm);
            dest.writeString(notifyContent);
            dest.writeString(notifyType);
            dest.writeString(parent);
            dest.writeString(scenicId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ScenicSubScenicNotifyBean> CREATOR = new Creator<ScenicSubScenicNotifyBean>() {
            @Override
            public ScenicSubScenicNotifyBean createFromParcel(Parcel in) {
                return new ScenicSubScenicNotifyBean(in);
            }

            @Override
            public ScenicSubScenicNotifyBean[] newArray(int size) {
                return new ScenicSubScenicNotifyBean[size];
            }
        };
    }


}
