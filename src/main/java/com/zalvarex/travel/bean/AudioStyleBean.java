/*
 * Gson model of a voice style in which each field also accepts an alternate JSON key, such as id
 * for voiceId.
 */
package com.zalvarex.travel.bean;

import com.google.gson.annotations.SerializedName;

public class AudioStyleBean {


    @SerializedName(alternate = "id", value = "voiceId")
    public String voiceId;
    /**
     * 试听地址
     */
    @SerializedName(alternate = "demoUrl", value = "url")
    public String url;

    @SerializedName(alternate = "iconUrl", value = "icon")
    public String icon;
    //demo讲解的时长
    public int demoDuration;
}
