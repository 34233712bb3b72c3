package com.zalvarex.user.bean;

/**
 * 用户爱好
 */
public class PreferencesBean {
    /** 图标 */
    public String icon;
    /** 名称 */
    public String name;
}
