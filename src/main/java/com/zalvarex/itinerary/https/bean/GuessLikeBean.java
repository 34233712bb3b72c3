/*
 * Response of requestGuessLike with a GuessLikeReq: a list of DataInfo entries, each with an id, a
 * title and a RouteInfo.
 */
package com.zalvarex.itinerary.https.bean;

import java.util.ArrayList;

public class GuessLikeBean {

    /**
     * Has no default value, so it stays null unless set.
     */
    private ArrayList<DataInfo> data;

    public ArrayList<DataInfo> getData() {
        return data;
    }

    public void setData(ArrayList<DataInfo> data) {
        this.data = data;
    }

    public static class DataInfo {

        private RouteInfo route;
        private String title;
        private String id;

        public String getId() {
            return id;
        }

        public RouteInfo getRoute() {
            return route;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRoute(RouteInfo route) {
            this.route = route;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Not static, so each instance is tied to an enclosing DataInfo, and code outside must
         * write dataInfo.new RouteInfo(). ItineraryBean also types its route field with this
         * class.
         */
        public class RouteInfo {

            String end;
            private int days;
            private String cityPhoto;

            public String getCityPhoto() {
                return cityPhoto;
            }

            public int getDays() {
                return days;
            }

            public String getEnd() {
                return end;
            }

            public void setCityPhoto(String cityPhoto) {
                this.cityPhoto = cityPhoto;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }
    }
}
