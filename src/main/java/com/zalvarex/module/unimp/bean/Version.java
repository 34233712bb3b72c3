package com.zalvarex.module.unimp.bean;

/**
 * A mini program's newest release as answered by app/projects/bySign (UniMPApi.queryUpgrade).
 */
public class Version {
    /** 小程序appid */
    public String projectSign;
    public int buildCode;
    public String downloadUrl;
    /** 1 = 强制更新 */
    public int forcedUpdating;
}
