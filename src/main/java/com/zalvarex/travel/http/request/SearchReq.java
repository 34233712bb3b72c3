/*
 * Paged search request with a nested query; the page size starts at 20 and the page number comes
 * from the caller.
 */
package com.zalvarex.travel.http.request;

public class SearchReq {
    public int pageSize = 20;
    public int pageNum;
    public Query query;

    public SearchReq(int pageNum, String name, String scenicType, boolean districtFlag, boolean streetFlag) {
        this.pageNum = pageNum;
        this.query = new Query();
        this.query.name = name;
        this.query.scenicType = scenicType;
        this.query.streetFlag = streetFlag;
        // cityName is left unset here, so it stays null unless a caller assigns it.
        this.query.districtFlag = districtFlag;
    }

    /**
     * Query is an inner class, so each instance is tied to an enclosing SearchReq.
     */
    public class Query {
        public String name;
        public String cityName;
        public String scenicType;
        public boolean districtFlag;
        public boolean streetFlag;

        public Query() {
        }
    }
}
