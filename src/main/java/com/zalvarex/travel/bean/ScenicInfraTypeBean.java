/*
 * Describes one facility type for display: a type key, a name, and a selected and unselected icon,
 * given as integers or as URLs.
 */
package com.zalvarex.travel.bean;

public class ScenicInfraTypeBean {

    public String infraType;

    public String showName;

    public int selectIcon;

    public int icon;

    public String selectIconUrl;

    public String iconUrl;

    /**
     * Sets only the name and the two integer icons; the type key and both URLs stay null.
     */
    public ScenicInfraTypeBean(String showName, int selectIcon, int icon) {
        this.showName = showName;
        this.selectIcon = selectIcon;
        this.icon = icon;
    }

    public ScenicInfraTypeBean() {
    }
}
