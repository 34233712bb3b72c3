package com.zalvarex.xiyoutu.bean;

/**
 * One tab of the main screen: its title and its icon (a state-list drawable that follows the tab's
 * selected state).
 */
public class HomeTabData {
    public String name;
    public int icon;

    public HomeTabData(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
