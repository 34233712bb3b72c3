/*
 * Holds one entry of the list from searchHotScenic: a label name with two separate lists of
 * InfoBean places. InfoBean keeps every field as a String, coordinates and allowDisplay included,
 * so any number or flag must be parsed by the caller. The class only stores values; it computes
 * nothing and implements no framework interface.
 */
package com.zalvarex.itinerary.https.bean;

import java.util.ArrayList;

public class HotScenicBean {

    private String labelName;
    /**
     * Two lists of the same InfoBean type; neither is initialized, so either may be null.
     */
    private ArrayList<InfoBean> hotScenicDetailRes;
    private ArrayList<InfoBean> scenicDetailRes;

    public ArrayList<InfoBean> getHotScenicDetailRes() {
        return hotScenicDetailRes;
    }

    public String getLabelName() {
        return labelName;
    }

    public ArrayList<InfoBean> getScenicDetailRes() {
        return scenicDetailRes;
    }

    public void setHotScenicDetailRes(ArrayList<InfoBean> hotScenicDetailRes) {
        this.hotScenicDetailRes = hotScenicDetailRes;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setScenicDetailRes(ArrayList<InfoBean> scenicDetailRes) {
        this.scenicDetailRes = scenicDetailRes;
    }

    /**
     * Unlike FootPrintBean.AddressInfo, it does not build a LatLng; latitude and longitude stay as
     * text.
     */
    public static class InfoBean {

        private String name;
        private String picture;
        private String adname;
        /**
         * Kept as text rather than boolean, so any check compares the string value.
         */
        private String allowDisplay;
        private String pname;
        private String cityname;
        private String latitude;
        /**
         * The place identifier, also a String; no numeric form is kept.
         */
        private String scenicSpotsId;
        private String longitude;
        private String scenicTag;

        public String getAdname() {
            return adname;
        }

        public String getAllowDisplay() {
            return allowDisplay;
        }

        public String getCityname() {
            return cityname;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getPname() {
            return pname;
        }

        public String getScenicSpotsId() {
            return scenicSpotsId;
        }

        public String getScenicTag() {
            return scenicTag;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public void setAllowDisplay(String allowDisplay) {
            this.allowDisplay = allowDisplay;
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

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setScenicSpotsId(String scenicSpotsId) {
            this.scenicSpotsId = scenicSpotsId;
        }

        public void setScenicTag(String scenicTag) {
            this.scenicTag = scenicTag;
        }
    }
}
