/*
 * Gson group that pairs a city, region or province name with its recommended spots, read from
 * either of two list keys.
 */
package com.zalvarex.travel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotRecommendType {
    @SerializedName(alternate = {"region", "province"}, value = "city")
    public String name;
    public String provinceFirst;
    @SerializedName(alternate = {"hotScenicDetailResList"}, value = "cityDetailRes")
    public List<HotRecommendBean> hotRecommendItem;
}
