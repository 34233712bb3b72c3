/*
 * Wraps the result list of a scenic-spot search. Each SearchInfo holds the region names,
 * coordinates, identity, level and type of one match, along with two int flags. Both classes are
 * plain holders with accessors and no logic.
 */
package com.zalvarex.itinerary.https.bean;

import java.util.ArrayList;

public class SearchBean {

    /**
     * Stays null until setData is called; an empty search and an unset result are told apart only
     * by null versus an empty list.
     */
    private ArrayList<SearchInfo> data;

    public ArrayList<SearchInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SearchInfo> data) {
        this.data = data;
    }

    /**
     * One search hit. Its fields are set and read as given, and nothing links them to each other.
     */
    public static class SearchInfo {
        private String adname;//查询到的景区的区县名
        private int allowDisplay;//是否展示
        private int allowExperience;//是否可以添加到行程
        private String cityname;//景区查询到的市级名
        private String latitude;//景区的纬度
        private String longitude;//景区的经度
        private String name;//查询到景区名
        private String pname;//查询到的景区的省级名
        private String scenicId;//搜索到的景区id
        private String scenicTag;//景区等级
        private String scenicType;//景区类型

        public String getAdname() {
            return adname;
        }

        /**
         * Returns the raw int flag. This class gives no meaning to particular values, so callers
         * decide which number means the spot may be shown.
         */
        public int getAllowDisplay() {
            return allowDisplay;
        }

        /**
         * Also a raw int. Whether a hit may be added to an itinerary is decided by callers
         * comparing this value, not here.
         */
        public int getAllowExperience() {
            return allowExperience;
        }

        public String getCityname() {
            return cityname;
        }

        /**
         * Coordinates are Strings, so callers must parse them before any map or distance use.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPname() {
            return pname;
        }

        public String getScenicId() {
            return scenicId;
        }

        public String getScenicTag() {
            return scenicTag;
        }

        public String getScenicType() {
            return scenicType;
        }

        public void setAllowDisplay(int allowDisplay) {
            this.allowDisplay = allowDisplay;
        }

        public void setAllowExperience(int allowExperience) {
            this.allowExperience = allowExperience;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }

        public void setScenicTag(String scenicTag) {
            this.scenicTag = scenicTag;
        }

        public void setScenicType(String scenicType) {
            this.scenicType = scenicType;
        }
    }

}
