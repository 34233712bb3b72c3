/*
 * Holds the display and location settings for one activity reward as a mutable bean. Every field
 * is a String, copied in and out by plain getters and setters with no checks.
 */
package com.zalvarex.travel.bean;

/**
 * Any field never set returns null; there are no defaults.
 */
public class ActRewardConfigBean {

    private String id;
    /**
     * The image URL is stored as given, with no format check.
     */
    private String imgUrl;
    private String name;
    private String offlineAddressDesc;
    private String offlineGuideImg;
    private String offlineInstruction;
    /**
     * Latitude and longitude are strings, so map or distance code must parse them and decide how
     * to handle null or malformed text.
     */
    private String offlineLat;
    private String offlineLng;
    private String offlineNotice;
    /**
     * The radius is also a string, with no unit or range enforced here.
     */
    private String offlineRadius;
    private String offlineTips;
    /**
     * The online and offline notice and tips fields are independent strings; filling one set does
     * not fill the other.
     */
    private String onlineNotice;
    private String onlineTips;
    /**
     * priceDisplay is text only; no numeric price is kept alongside it.
     */
    private String priceDisplay;
    /**
     * supportClaim is a String rather than a Boolean, and its accepted values are not defined
     * here, so callers compare the text themselves.
     */
    private String supportClaim;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOfflineAddressDesc() {
        return offlineAddressDesc;
    }

    public String getOfflineGuideImg() {
        return offlineGuideImg;
    }

    public String getOfflineInstruction() {
        return offlineInstruction;
    }

    public String getOfflineLat() {
        return offlineLat;
    }

    public String getOfflineLng() {
        return offlineLng;
    }

    public String getOfflineNotice() {
        return offlineNotice;
    }

    public String getOfflineRadius() {
        return offlineRadius;
    }

    public String getOfflineTips() {
        return offlineTips;
    }

    public String getOnlineNotice() {
        return onlineNotice;
    }

    public String getOnlineTips() {
        return onlineTips;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public String getSupportClaim() {
        return supportClaim;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineAddressDesc(String offlineAddressDesc) {
        this.offlineAddressDesc = offlineAddressDesc;
    }

    public void setOfflineGuideImg(String offlineGuideImg) {
        this.offlineGuideImg = offlineGuideImg;
    }

    public void setOfflineInstruction(String offlineInstruction) {
        this.offlineInstruction = offlineInstruction;
    }

    public void setOfflineLat(String offlineLat) {
        this.offlineLat = offlineLat;
    }

    public void setOfflineLng(String offlineLng) {
        this.offlineLng = offlineLng;
    }

    public void setOfflineNotice(String offlineNotice) {
        this.offlineNotice = offlineNotice;
    }

    public void setOfflineRadius(String offlineRadius) {
        this.offlineRadius = offlineRadius;
    }

    public void setOfflineTips(String offlineTips) {
        this.offlineTips = offlineTips;
    }

    public void setOnlineNotice(String onlineNotice) {
        this.onlineNotice = onlineNotice;
    }

    public void setOnlineTips(String onlineTips) {
        this.onlineTips = onlineTips;
    }

    public void setPriceDisplay(String priceDisplay) {
        this.priceDisplay = priceDisplay;
    }

    public void setSupportClaim(String supportClaim) {
        this.supportClaim = supportClaim;
    }
}
