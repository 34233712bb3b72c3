/*
 * Holds a long id and an int status as public fields, with no logic.
 */
package com.zalvarex.itinerary.https.req;

public class FulfillStrokeReq {
    public long id;

    public int status;
}
