/*
 * Plain data holder for an activity at a scenic spot: ids, status, titles, images, time strings,
 * intro, distance and attendance. It has no logic, so every field is read or filled directly.
 */
package com.zalvarex.travel.bean;

import java.util.List;

public class ScenicActivityBean {
    public long activityId;
    public int status;
    public String scenicId;
    public String title;
    public String subtitle;
    public String coverImage;
    public String mainImgUrl;
    public String onlineTime;
    public String offlineTime;
    public String tourTime;
    public String intro;
    public String iconUrl;
    public String distance;
    public String scenicName;
    public int attendNum;
    public List<String> attendUserHeadImageUrlList;
}
