/*
 * Holds one entry of the paged diary list returned by requestDiaryList; every field is a String
 * with a plain getter and setter.
 */
package com.zalvarex.itinerary.https.bean;

public class DiaryData {

    private String id;
    private String title;
    private String des;
    /**
     * Ties the entry to its plan; requestDiaryDetails takes this kind of id as its path segment.
     */
    private String routePlantInnerId;

    public String getDes() {
        return des;
    }

    public String getId() {
        return id;
    }

    public String getRoutePlantInnerId() {
        return routePlantInnerId;
    }

    public String getTitle() {
        return title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoutePlantInnerId(String routePlantInnerId) {
        this.routePlantInnerId = routePlantInnerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
