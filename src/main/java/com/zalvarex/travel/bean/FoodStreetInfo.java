/*
 * Holds one food street's place and region, and hands out single dishes from its comma-separated
 * food string.
 */
package com.zalvarex.travel.bean;

import android.text.TextUtils;

public class FoodStreetInfo {

    public String name;
    public String longitude;
    public String latitude;
    public String regionCode;
    public String regionName;
    public String food;//美食
    public String streetId;


    public String[] foods;

    public String getFood(int position) {
        if (foods == null) {
            if (!TextUtils.isEmpty(food)) {
                // The split runs once and is cached, so later changes to food are not seen. For
                // example, "a,b" gives ["a","b"], and getFood(1) returns "b".
                foods = food.split(",");
            }
        }
        if (foods != null && position < foods.length) {
            return foods[position];
        }
        return null;
    }

}
