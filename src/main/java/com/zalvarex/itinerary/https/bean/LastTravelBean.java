/*
 * Data holder for a past trip: a dateTime range string, title, description, day count, three Long
 * counters, the trip id and routePlantInnerId. getStartDate and getEndDate parse dateTime on each
 * call instead of storing results, so they follow whatever setDateTime last set.
 */
package com.zalvarex.itinerary.https.bean;

import com.base.library.util.DateUtils;

public class LastTravelBean {
    private String dateTime;
    private String title;
    private String des;
    private int days;
    private Long travelCount;
    private Long addressCount;
    private Long diaryCount;


    private Long id; // 旅行id
    private Long routePlantInnerId;



    /**
     * Splits dateTime on "-" and returns the second part only when DateUtils.isValidDate accepts
     * it for yyyy.MM.dd. Parts past the second are ignored; with no dash, or only a trailing one
     * (split drops the empty tail, leaving one part), the result is null.
     */
    public String getEndDate(){
        if( dateTime == null ){
            return null;
        }
        String[] data = dateTime.split("-");
        if(data.length >= 2 ){
            if( DateUtils.isValidDate(data[1] , "yyyy.MM.dd")){
                return data[1];
            }
        }
        return null;
    }
    /**
     * Same split, but checks and returns the first part; a one-part value gives null even if that
     * part is a valid date.
     */
    public String getStartDate(){
        if( dateTime == null ){
            return null;
        }
        String[] data = dateTime.split("-");
            if(data.length >= 2 ){
                if( DateUtils.isValidDate(data[0] , "yyyy.MM.dd")){
                    return data[0];
                }
            }
            return null;
    }

    public Long getAddressCount() {
        return addressCount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getDays() {
        return days;
    }

    public String getDes() {
        return des;
    }

    public Long getDiaryCount() {
        return diaryCount;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns title, the same field as getTitle.
     */
    public String getOverviewText() {
        return title;
    }

    public Long getRoutePlantInnerId() {
        return routePlantInnerId;
    }

    public String getTitle() {
        return title;
    }

    public Long getTravelCount() {
        return travelCount;
    }

    public void setAddressCount(Long addressCount) {
        this.addressCount = addressCount;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDiaryCount(Long diaryCount) {
        this.diaryCount = diaryCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRoutePlantInnerId(Long routePlantInnerId) {
        this.routePlantInnerId = routePlantInnerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTravelCount(Long travelCount) {
        this.travelCount = travelCount;
    }
}
