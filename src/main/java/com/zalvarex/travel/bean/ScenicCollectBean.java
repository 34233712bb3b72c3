/*
 * A saved favourite scenic spot with its favourite id, location parts, photo and counts.
 * `getCompleteAddress` builds one display address from the parts.
 */
package com.zalvarex.travel.bean;

/**
 * 收藏
 */
public class ScenicCollectBean {

    public String scenicName;
    public String scenicId;
    public String scenicTag;
    public String favoriteId;
    public String province;
    public String city;
    public String district;
    public String address;
    public String photo;
    public int collectionNum;
    public int childNum;
    public int updated;


    public String getCompleteAddress() {
        // District is followed directly by address with no separator; null parts are skipped and
        // the result is "" when both are null.
        String completeAddress = "";
        if (district != null)
            completeAddress += district;
        if (address != null)
            completeAddress += address;
        return completeAddress;
    }
}
