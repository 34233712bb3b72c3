/*
 * Holds a page number, a page size and a nested Query with a single home-page flag, all through
 * plain getters and setters.
 */
package com.zalvarex.itinerary.https.req;

public class GeneralPageReq {
    private int pageNum;
    private int pageSize;
    private Query query;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Query getQuery() {
        return query;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public static class Query {
        /**
         * Defaults to false; its accessors are named isHomePage and setHomePage rather than after
         * the field itself.
         */
        private boolean isHomePage;

        public boolean isHomePage() {
            return isHomePage;
        }

        public void setHomePage(boolean homePage) {
            isHomePage = homePage;
        }
    }
}
