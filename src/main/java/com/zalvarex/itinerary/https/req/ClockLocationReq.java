/*
 * Plain scenic spot check-in body with seven String fields, each with a getter and setter and no
 * checks. Any field left unset stays null.
 */
package com.zalvarex.itinerary.https.req;

/**
 * Check-in request for a scenic spot of the itinerary: where it is, its first photo and the user.
 */
public class ClockLocationReq {
    private String addressName;
    private String cityName;
    /**
     * Latitude and longitude are Strings, so callers must format the coordinates themselves before
     * setting them.
     */
    private String latitude;
    private String longitude;
    /**
     * Holds a single photo value.
     */
    private String photo;
    private String scenicId;
    /**
     * The user id is a String here, like scenicId, even though other requests may use numeric ids.
     */
    private String userId;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
