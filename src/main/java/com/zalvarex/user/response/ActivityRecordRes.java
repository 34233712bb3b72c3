/*
 * Read-only response holder for one activity record: end time, route image URL and mileage, each
 * kept as a string.
 */
package com.zalvarex.user.response;

public class ActivityRecordRes {

    private String endTime;
    private String linePhotoUrl;
    private String mileageKm;

    public String getEndTime() {
        return endTime;
    }

    public String getLinePhotoUrl() {
        return linePhotoUrl;
    }

    public String getMileageKm() {
        return mileageKm;
    }
}
