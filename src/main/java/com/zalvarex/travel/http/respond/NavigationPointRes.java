/*
 * One navigation point, with coordinates as strings, a nullable sort order, a parent reference and
 * a finished flag.
 */
package com.zalvarex.travel.http.respond;

public class NavigationPointRes {

    public String name;
    public String longitude;
    public Integer sort;
    public String scenicId;
    public String latitude;
    public String showName;
    public String parent;

    public boolean finish;
}
