/*
 * Holds one advert record as read by Gson; the link and image fields also accept the alternate
 * JSON keys jumpUrl and picUrl, so a payload using either key fills the same field.
 */
package com.zalvarex.common.bean;

import com.google.gson.annotations.SerializedName;

public class AdvertInfo {

    public String beginTime;
    public String endTime;
    public String id;

    public String name;

    public int status;
    public String createTime;
    public String updateTime;
    public String showApp;

    public int defaultImage;
    /**
     * 频率
     */
    public int frequency;
    public String toType;
    public int type;
    /**
     * If a payload has both keys, Gson uses whichever one it reads last.
     */
    @SerializedName(value = "toUrlAndroid", alternate = "jumpUrl")
    public String toUrlAndroid;

    public int sort;
    @SerializedName(value = "url", alternate = "picUrl")
    public String url;

    public long alreadyTime;
    public int alreadyNum;

    /**
     * 来源
     */
    public int source;

}
