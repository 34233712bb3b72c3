/*
 * Groups a list of PreferencesBean entries under one type label.
 */
package com.zalvarex.user.bean;

import java.util.List;

/**
 * 用户爱好类型
 */
public class PreferencesTypeBean {
    public String type;
    public List<PreferencesBean> typeList;
}
