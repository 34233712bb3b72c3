/*
 * A factory that returns a fresh LocationOption with default values on every call.
 */
package com.zalvarex.common.util;

public abstract class LocationOptions {
    public static LocationUtil.LocationOption create(LocationUtil.LocationListener listener) {
        return new LocationUtil.LocationOption();
    }
}
