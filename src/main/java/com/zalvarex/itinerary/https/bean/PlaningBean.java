/*
 * Parcelable plan group: a name, title and theme, outbound and return TrafficInfo legs, and three
 * lists of Info places for scenic spots, food and hotels. Each nested type pairs a Parcel
 * constructor with a writeToParcel that must read and write the same fields in the same order, and
 * PlaningBean nests TrafficInfo via writeParcelable and the Info lists via writeTypedList, so one
 * parcel carries the whole tree. Info adds display helpers such as a name fallback, a coordinate
 * conversion and type tests, and implements clone by writing itself into a Parcel and reading a
 * new copy back.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.zalvarex.travel.bean.ScenicPhoto;

import java.util.ArrayList;

public class PlaningBean implements Parcelable {
    private String groupName; // 规划组名
    private String groupTitle; // 分组标题 文案
    private String groupTheme; // 主题名称

    private TrafficInfo traffic; // 出发的交通工具
    private TrafficInfo backTraffic; // 回去的交通工具

    /**
     * The three lists start empty for objects built with the no-arg constructor; the Parcel
     * constructor replaces them with whatever createTypedArrayList returns.
     */
    private ArrayList<Info> scenicInfos = new ArrayList<>();
    private ArrayList<Info> foodInfos = new ArrayList<>();
    private ArrayList<Info> hotelInfos = new ArrayList<>();


    public PlaningBean() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, the two TrafficInfo legs, then the
     * scenic, food and hotel lists. The TrafficInfo class loader lets readParcelable load
     * TrafficInfo and reach its CREATOR.
     */
    public PlaningBean(Parcel in) {
        this.groupName = in.readString();
        this.groupTitle = in.readString();
        this.groupTheme = in.readString();
        this.traffic = in.readParcelable(TrafficInfo.class.getClassLoader());
        this.backTraffic = in.readParcelable(TrafficInfo.class.getClassLoader());
        this.scenicInfos = in.createTypedArrayList(Info.CREATOR);
        this.foodInfos = in.createTypedArrayList(Info.CREATOR);
        this.hotelInfos = in.createTypedArrayList(Info.CREATOR);
    }

    public static final Creator<PlaningBean> CREATOR = new Creator<PlaningBean>() {
        @Override
        public PlaningBean createFromParcel(Parcel in) {
            return new PlaningBean(in);
        }

        @Override
        public PlaningBean[] newArray(int size) {
            return new PlaningBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the flags on to the two nested TrafficInfo writes; the lists go out with
     * writeTypedList, which lays out each Info through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) { // flags
        parcel.writeString(this.groupName);
        parcel.writeString(this.groupTitle);
        parcel.writeString(this.groupTheme);
        parcel.writeParcelable(this.traffic, i);
        parcel.writeParcelable(this.backTraffic, i);
        parcel.writeTypedList(this.scenicInfos);
        parcel.writeTypedList(this.foodInfos);
        parcel.writeTypedList(this.hotelInfos);
    }

    public TrafficInfo getBackTraffic() {
        return backTraffic;
    }

    public ArrayList<Info> getFoodInfos() {
        return foodInfos;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupTheme() {
        return groupTheme;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public ArrayList<Info> getHotelInfos() {
        return hotelInfos;
    }

    public ArrayList<Info> getScenicInfos() {
        return scenicInfos;
    }

    public TrafficInfo getTraffic() {
        return traffic;
    }

    public void setBackTraffic(TrafficInfo backTraffic) {
        this.backTraffic = backTraffic;
    }

    public void setFoodInfos(ArrayList<Info> foodInfos) {
        this.foodInfos = foodInfos;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupTheme(String groupTheme) {
        this.groupTheme = groupTheme;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setHotelInfos(ArrayList<Info> hotelInfos) {
        this.hotelInfos = hotelInfos;
    }

    public void setScenicInfos(ArrayList<Info> scenicInfos) {
        this.scenicInfos = scenicInfos;
    }

    public void setTraffic(TrafficInfo traffic) {
        this.traffic = traffic;
    }


    /**
     * One travel leg with its mode, start, end, time and description; its only constructor takes a
     * Parcel.
     */
    public static class TrafficInfo implements Parcelable {
        private String travelType; // 出行方式
        private String start;
        private String end;
        private String time;
        private String desc;


        /**
         * Reads start before travelType, unlike the field declaration order; this matches
         * writeToParcel, and the two must change together.
         */
        public TrafficInfo(Parcel in) {
            this.start = in.readString();
            this.travelType = in.readString();
            this.end = in.readString();
            this.time = in.readString();
            this.desc = in.readString();
        }


        /**
         * True when desc is neither null nor empty, as TextUtils.isEmpty tests it.
         */
        public boolean isNeedToShowDes(){
            return !TextUtils.isEmpty(desc);
        }

        /**
         * Requires start, travelType, end and time all to be non-empty, then hides a leg whose
         * start equals its end. For example start "A", end "A" with the other two set gives false,
         * while start "A", end "B" gives true; the equals check runs only after temp confirms
         * start is non-null.
         */
        public boolean isNeedToShowHead(){
            boolean temp = !TextUtils.isEmpty(getStart());
            temp = temp && !TextUtils.isEmpty(getTravelType());
            temp = temp && !TextUtils.isEmpty(getEnd());
            temp = temp && !TextUtils.isEmpty(getTime()); // 时间

            // 起点与终点相同时不显示
            if( temp && getStart().equals(getEnd())){
                return false;
            }
            return temp;
        }

        /**
         * Found by readParcelable through TrafficInfo's class loader when a PlaningBean is read
         * back.
         */
        public static final Creator<TrafficInfo> CREATOR = new Creator<TrafficInfo>() {
            @Override
            public TrafficInfo createFromParcel(Parcel in) {
                return new TrafficInfo(in);
            }

            @Override
            public TrafficInfo[] newArray(int size) {
                return new TrafficInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) { // flags
            parcel.writeString(this.start);
            parcel.writeString(this.travelType);
            parcel.writeString(this.end);
            parcel.writeString(this.time);
            parcel.writeString(this.desc);
        }

        public String getDesc() {
            return desc;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public String getTime() {
            return time;
        }

        public String getTravelType() {
            return travelType;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTravelType(String travelType) {
            this.travelType = travelType;
        }

    }

    /**
     * One place in a plan: ids and names, coordinates as doubles, category and type, opening and
     * play times, cost, region and address, phone, rating, remark text with its link list, photos,
     * an introduction, a day and a haveClock flag. clone and CREATOR both depend on the Parcel
     * constructor and writeToParcel staying in step.
     */
    public static class Info implements Cloneable, Parcelable {
        private String scenicId; // 地方id
        private String scenicName;
        private String searchName; // 查询名称
        private boolean haveScenic;
        private String scenicTag; // 所属地址 省市区标签
        private String scenicTag1;
        private String location; // 地点名称

        private double latitude; // 地点坐标 纬度
        private double longitude; // 地点坐标 经度

        private String category;
        private String type; // 类型 酒店 景点
        private String openTime; //	营业时间
        private String playTime; //游玩时间限制
        private String playTimeUnit;
        private String cost; // 花费的钱
        private String province;
        private String city;
        private String district;
        private String address; // 详细地址
        private String tel;
        private String keytag;
        private String rating; // 分数


        private String remark; //评论信息
        private ArrayList<RemarkUrlInfo> remarkUrl; // 评论链接
        private ArrayList<ScenicPhoto> photos;

        private String introduction; // 介绍
        private String day;
        private boolean haveClock;

        public Info() {
        }

        /**
         * Reads all 28 fields in writeToParcel's order, which differs from the declaration order:
         * playTimeUnit comes after keytag rather than after playTime. Booleans travel as one byte
         * each, and any nonzero byte reads back as true.
         */
        public Info(Parcel in) {
            this.scenicId = in.readString();
            this.scenicName = in.readString();
            this.searchName = in.readString();
            this.haveScenic = in.readByte() != 0;
            this.scenicTag = in.readString();
            this.scenicTag1 = in.readString();
            this.location = in.readString();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.category = in.readString();
            this.type = in.readString();
            this.openTime = in.readString();
            this.playTime = in.readString();
            this.cost = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.address = in.readString();
            this.tel = in.readString();
            this.keytag = in.readString();
            this.playTimeUnit = in.readString();
            this.rating = in.readString();
            this.remark = in.readString();
            // Both lists are rebuilt element by element through their CREATORs, so the Info gets
            // new list objects.
            this.remarkUrl = in.createTypedArrayList(RemarkUrlInfo.CREATOR);
            this.photos = in.createTypedArrayList(ScenicPhoto.CREATOR);
            this.introduction = in.readString();
            this.day = in.readString();
            this.haveClock = in.readByte() != 0;
        }

        /**
         * Used by createTypedArrayList in PlaningBean's Parcel constructor and by clone.
         */
        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        /**
         * Returns a LatLng only when both coordinates are nonzero; exactly 0 in either, which is
         * also the default for an unset field, gives null, so latitude 0 with longitude 120 yields
         * null.
         */
        public LatLng getLatLng() {
            if (latitude != 0 && longitude != 0)
                return new LatLng(latitude, longitude);
            return null;
        }

        /**
         * Writes in the exact order the Parcel constructor reads; writing haveScenic and haveClock
         * as 1 or 0 matches the != 0 test there.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) { // flags
            parcel.writeString(this.scenicId);
            parcel.writeString(this.scenicName);
            parcel.writeString(this.searchName);
            parcel.writeByte((byte) (this.haveScenic ? 1 : 0));
            parcel.writeString(this.scenicTag);
            parcel.writeString(this.scenicTag1);
            parcel.writeString(this.location);
            parcel.writeDouble(this.latitude);
            parcel.writeDouble(this.longitude);
            parcel.writeString(this.category);
            parcel.writeString(this.type);
            parcel.writeString(this.openTime);
            parcel.writeString(this.playTime);
            parcel.writeString(this.cost);
            parcel.writeString(this.province);
            parcel.writeString(this.city);
            parcel.writeString(this.district);
            parcel.writeString(this.address);
            parcel.writeString(this.tel);
            parcel.writeString(this.keytag);
            parcel.writeString(this.playTimeUnit);
            parcel.writeString(this.rating);
            parcel.writeString(this.remark);
            parcel.writeTypedList(this.remarkUrl);
            parcel.writeTypedList(this.photos);
            parcel.writeString(this.introduction);
            parcel.writeString(this.day);
            parcel.writeByte((byte) (this.haveClock ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Copies by round trip: writes this Info into a Parcel from Parcel.obtain, rewinds to
         * position 0 so reading starts at the first field, then builds a new Info with CREATOR;
         * without the rewind the read would begin after the written data. The lists and their
         * RemarkUrlInfo and ScenicPhoto elements are rebuilt from the parcel by their CREATORs
         * rather than shared, and the finally block recycles the Parcel even if reading throws.
         */
        @Override
        public Info clone() {
            Parcel parcel = Parcel.obtain();
            try {
                writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                return CREATOR.createFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
        }

        /**
         * Falls back from scenicName to searchName to "", so it never returns null; scenicName ""
         * with searchName "X" returns "X".
         */
        public String getScenicName() {
            if (!TextUtils.isEmpty(scenicName)) {
                return scenicName;
            } else if (!TextUtils.isEmpty(searchName)) {
                return searchName;
            } else {
                return "";
            }
        }

        /**
         * Maps each photo to its url field in list order; null photos gives an empty array rather
         * than null, and an empty list gives a zero-length array too.
         */
        public String[] getStrPhotos() {
            if (photos == null) {
                return new String[0];
            }
            String[] data = new String[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                data[i] = photos.get(i).url;
            }
            return data;
        }


        public String getAddress() {
            return address;
        }


        public String getCategory() {
            return category;
        }


        public String getCity() {
            return city;
        }


        public String getCost() {
            return cost;
        }


        public String getDay() {
            return day;
        }


        public String getDistrict() {
            return district;
        }


        /**
         * Same field as isHaveScenic.
         */
        public boolean getHaveScenic() {
            return haveScenic;
        }


        public String getIntroduction() {
            return introduction;
        }


        public String getKeytag() {
            return keytag;
        }


        public double getLatitude() {
            return latitude;
        }


        public String getLocation() {
            return location;
        }


        public double getLongitude() {
            return longitude;
        }


        public String getOpenTime() {
            return openTime;
        }


        public ArrayList<ScenicPhoto> getPhotos() {
            return photos;
        }


        public String getPlayTime() {
            return playTime;
        }


        public String getPlayTimeUnit() {
            return playTimeUnit;
        }


        public String getProvince() {
            return province;
        }


        public String getRating() {
            return rating;
        }


        public String getRemark() {
            return remark;
        }


        public ArrayList<RemarkUrlInfo> getRemarkUrl() {
            return remarkUrl;
        }


        public String getScenicId() {
            return scenicId;
        }

        public String getScenicTag1() {
            return scenicTag1;
        }

        public String getTel() {
            return tel;
        }


        public String getType() {
            return type;
        }


        public boolean isHaveClock() {
            return haveClock;
        }


        public boolean isHaveScenic() {
            return haveScenic;
        }


        public void setAddress(String address) {
            this.address = address;
        }


        public void setCategory(String category) {
            this.category = category;
        }


        public void setCity(String city) {
            this.city = city;
        }


        public void setCost(String cost) {
            this.cost = cost;
        }


        public void setDay(String day) {
            this.day = day;
        }


        public void setDistrict(String district) {
            this.district = district;
        }


        public void setHaveClock(boolean haveClock) {
            this.haveClock = haveClock;
        }


        public void setHaveScenic(boolean haveScenic) {
            this.haveScenic = haveScenic;
        }


        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }


        public void setKeytag(String keytag) {
            this.keytag = keytag;
        }


        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }


        public void setLocation(String location) {
            this.location = location;
        }


        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }


        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }


        public void setPhotos(ArrayList<ScenicPhoto> photos) {
            this.photos = photos;
        }


        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }


        public void setPlayTimeUnit(String playTimeUnit) {
            this.playTimeUnit = playTimeUnit;
        }


        public void setProvince(String province) {
            this.province = province;
        }


        public void setRating(String rating) {
            this.rating = rating;
        }


        public void setRemark(String remark) {
            this.remark = remark;
        }


        public void setRemarkUrl(ArrayList<RemarkUrlInfo> remarkUrl) {
            this.remarkUrl = remarkUrl;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }


        public void setScenicTag1(String scenicTag1) {
            this.scenicTag1 = scenicTag1;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }


        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns null in place of the literal tag "city", so callers treat that value like an
         * absent tag; any other value, null included, passes through. getScenicTag1 does no such
         * mapping.
         */
        public String getScenicTag() {
            if ("city".equals(scenicTag)) {
                return null;
            }
            return scenicTag;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }


        public String getSearchName() {
            return searchName;
        }


        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }


        /**
         * True only for an exact match of type with "景点"; null or any other value gives false.
         * isHotel works the same way with "酒店", so an Info satisfies at most one of the two.
         */
        public boolean isScenic() {
            if ("景点".equals(type)) {
                return true;
            }
            return false;
        }

        public boolean isHotel() {
            if ("酒店".equals(type)) {
                return true;
            }
            return false;
        }

        /**
         * A pair of long and short link strings for a remark, held in public fields; the Parcel
         * constructor reads longUrl then shortUrl, the order writeToParcel writes them.
         */
        public static class RemarkUrlInfo implements Parcelable {
            public String longUrl;
            public String shortUrl;

            public RemarkUrlInfo() {
            }

            public RemarkUrlInfo(Parcel in) {
                this.longUrl = in.readString();
                this.shortUrl = in.readString();
            }

            /**
             * Used by Info's Parcel constructor to rebuild remarkUrl.
             */
            public static final Creator<RemarkUrlInfo> CREATOR = new Creator<RemarkUrlInfo>() {
                @Override
                public RemarkUrlInfo createFromParcel(Parcel in) {
                    return new RemarkUrlInfo(in);
                }

                @Override
                public RemarkUrlInfo[] newArray(int size) {
                    return new RemarkUrlInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) { // flags
                parcel.writeString(this.longUrl);
                parcel.writeString(this.shortUrl);
            }
        }
    }

}
