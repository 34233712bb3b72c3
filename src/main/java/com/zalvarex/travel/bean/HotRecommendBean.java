/*
 * Gson model of one hot recommended spot, parsed from either a scenic-spot payload or a city
 * payload, and convertible into a SearchBean.
 */
package com.zalvarex.travel.bean;

import com.google.gson.annotations.SerializedName;

public class HotRecommendBean {
    @SerializedName(value = "scenicSpotsId")
    public String id;
    /**
     * Gson fills name from "name" or, when that key is absent, from "cityName".
     */
    @SerializedName(alternate = {"cityName"}, value = "name")
    public String name;
    public String firstName;
    public int allowDisplay;// 是否允许用户在地图上查看
    public String picture;// 首图
    public String scenicTag;// AA:A级 AAA:AAA级 AAAA:AAAA级 AAAAA:AAAAA级
    public double latitude;
    public double longitude;
    public boolean hotFlag;
    public String provinceName;
    public String provinceFirst;

    public SearchBean toSearchBean() {
        SearchBean searchBean = new SearchBean();
        searchBean.name = name;
        searchBean.pname = provinceName;
        searchBean.latitude = latitude;
        searchBean.longitude = longitude;
        searchBean.scenicId = id;
        // The result is marked with scenicType 1. firstName, picture, hotFlag and provinceFirst
        // are not carried over.
        searchBean.scenicType = 1;
        searchBean.allowDisplay = allowDisplay;
        searchBean.scenicTag = scenicTag;
        return searchBean;
    }

}
