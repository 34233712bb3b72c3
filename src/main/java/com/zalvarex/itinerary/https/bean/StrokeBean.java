package com.zalvarex.itinerary.https.bean;

/**
 * Result of creating an itinerary (stroke): the id of the new stroke, used to open and stream it.
 */
public class StrokeBean {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
