/*
 * Holds a page number, a page size and a nested QueryInfo carrying a scenic name, all through
 * plain getters and setters.
 */
package com.zalvarex.itinerary.https.req;

public class GuessLikeReq {
    private int pageNum;
    private int pageSize;
    /**
     * Stays null until setQuery is called, while page number and size default to 0.
     */
    private QueryInfo query;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public QueryInfo getQuery() {
        return query;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(QueryInfo query) {
        this.query = query;
    }

    public static class QueryInfo {
        private String scenicName;

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }
    }
}
