/*
 * Plain data holder for one recommended place: a name, city, tag, picture, scenicSpotsId, adname
 * and pname, coordinates kept as strings, and an int allowDisplay. Every member is a getter or
 * setter that reads or assigns its field with no parsing or validation, and fields start as null
 * (0 for allowDisplay) until set.
 */
package com.zalvarex.itinerary.https.bean;

public class MonthRecommendedBean {
    private String cityname;

    private String scenicTag;

    private String picture;

    /**
     * No range check; the class gives no meaning to particular values, so any interpretation
     * belongs to the code that reads it.
     */
    private int allowDisplay;

    private String name;

    /**
     * Kept as text, unlike the double coordinates in PlaningBean.Info; callers must parse it
     * before numeric use.
     */
    private String latitude;

    private String scenicSpotsId;

    private String adname;

    private String pname;

    private String longitude;


    public String getAdname() {
        return adname;
    }

    public int getAllowDisplay() {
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

    public void setAllowDisplay(int allowDisplay) {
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
