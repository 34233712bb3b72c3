/*
 * Plain city record holding a code, names, pinyin, parent id and coordinates, with no behavior.
 */
package com.zalvarex.travel.bean;

public class CityBean {

    public String code;
    public String first;
    public String id;
    public double latitude;
    public double longitude;
    public String name;
    public String pid;
    public String pinYin;
    public String province;
}
