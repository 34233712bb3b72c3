/*
 * Carries one nearby scenic spot as plain String fields, each with a getter and setter and no
 * other logic. Nothing is converted, checked or combined, so callers read back exactly what was
 * stored.
 */
package com.zalvarex.itinerary.https.bean;

public class QueryNearlyScenicBean {

    private String adname;
    private String cityname;
    /**
     * Latitude and longitude are kept as Strings here, so any numeric use needs parsing by the
     * caller, and a value that is not a number is not caught in this class.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String picture;
    private String pname;
    private String scenicId;
    private String scenicSummary;
    private String scenicTag;
    /**
     * showName is stored apart from name. This class never chooses between the two, unlike
     * ScenicOverviewInfo.getName, which prefers the display name.
     */
    private String showName;

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getScenicSummary() {
        return scenicSummary;
    }

    public void setScenicSummary(String scenicSummary) {
        this.scenicSummary = scenicSummary;
    }

    public String getScenicTag() {
        return scenicTag;
    }

    public void setScenicTag(String scenicTag) {
        this.scenicTag = scenicTag;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

}
