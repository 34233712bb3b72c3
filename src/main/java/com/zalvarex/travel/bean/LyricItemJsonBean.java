/*
 * Gson model of one timed lyric paragraph. The begin time is read from "begin_time" or
 * "beginTime", the end time only from "end_time".
 */
package com.zalvarex.travel.bean;

import com.google.gson.annotations.SerializedName;

public class LyricItemJsonBean {
    public String paragraph_no;//段落编号
    public String text;// 段落语音文本
    public String origin_text;//语音文本附带注音（若无附带注音则默认为原语音文本）
    public String emotion;// 情感
    @SerializedName(alternate = {"beginTime"}, value = "begin_time")
    public long begin_time;//句子开始时间(ms)
    public long end_time;// 句子结束时间(ms)
}
