/*
 * Getter and setter holder for one food's details: its id, name, feature, history, making method,
 * picture object key and URL, and region code and name. Each accessor reads or writes only its own
 * field, so values come back exactly as set, null included.
 */
package com.zalvarex.travel.bean;

public class Foodinfo {
    private String feature;//特色
    private String foodId;//美食ID
    private String history;//历史
    private String makeMethod;//制作方法
    private String name;//名称
    /**
     * Two picture references are kept side by side here, the object key and the URL. Nothing in
     * this class derives one from the other, so a caller must set and read each one on its own.
     */
    private String picObjectKey;//图片对象键
    private String picUrl;//图片路径
    private String regionCode;//行政区编码
    private String regionName;//地区名称

    public String getFeature() {
        return feature;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getHistory() {
        return history;
    }

    public String getMakeMethod() {
        return makeMethod;
    }

    public String getName() {
        return name;
    }

    public String getPicObjectKey() {
        return picObjectKey;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setMakeMethod(String makeMethod) {
        this.makeMethod = makeMethod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicObjectKey(String picObjectKey) {
        this.picObjectKey = picObjectKey;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
