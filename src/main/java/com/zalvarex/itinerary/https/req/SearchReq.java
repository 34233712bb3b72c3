/*
 * Paging plus a city, name and scenic-type query; pageSize starts at 20.
 */
package com.zalvarex.itinerary.https.req;

public class SearchReq {
    public int pageNum;
    public int pageSize = 20;
    public Query query;

    public static class Query {
        public String cityName;
        public String name;
        public String scenicType;
    }
}
