/*
 * Models a route plan's photo album as three nested levels. TravelAlbumBean holds the plan's inner
 * id and a list of groups, each TravelAlbumItem holds DetailItem entries for the spots in that
 * group, and each DetailItem holds PhotoInfo pairs of URLs. All four classes only store and return
 * values.
 */
package com.zalvarex.itinerary.https.bean;

import java.util.ArrayList;

public class TravelAlbumBean {

    /**
     * Held as a long here, while PlanningDetailsBean keeps a field of the same name as a String,
     * so passing it between the two needs a conversion.
     */
    private long routePlantInnerId;
    private ArrayList<TravelAlbumItem> travelAlbumPojo;

    public long getRoutePlantInnerId() {
        return routePlantInnerId;
    }

    public ArrayList<TravelAlbumItem> getTravelAlbumPojo() {
        return travelAlbumPojo;
    }

    public void setRoutePlantInnerId(long routePlantInnerId) {
        this.routePlantInnerId = routePlantInnerId;
    }

    public void setTravelAlbumPojo(ArrayList<TravelAlbumItem> travelAlbumPojo) {
        this.travelAlbumPojo = travelAlbumPojo;
    }

    /**
     * One album group: a title, a theme string and the spot entries shown under it. The details
     * list stays null until set.
     */
    public static class TravelAlbumItem {

        private String title;
        private String groupTheme;
        private ArrayList<DetailItem> details;

        public ArrayList<DetailItem> getDetails() {
            return details;
        }

        public String getGroupTheme() {
            return groupTheme;
        }

        public String getTitle() {
            return title;
        }

        public void setDetails(ArrayList<DetailItem> details) {
            this.details = details;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DetailItem {
        //Long  行程实体ID
        private long instanceId;
        //String  景点名称
        private String name;
        //String  景点ID
        private String scenicId;
        //景点下面的图片
        private ArrayList<PhotoInfo> photos;

        public long getInstanceId() {
            return instanceId;
        }

        public String getName() {
            return name;
        }

        public ArrayList<PhotoInfo> getPhotos() {
            return photos;
        }

        public String getScenicId() {
            return scenicId;
        }

        public void setInstanceId(long instanceId) {
            this.instanceId = instanceId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhotos(ArrayList<PhotoInfo> photos) {
            this.photos = photos;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }
    }

    /**
     * Stores two URL forms for the same photo; this class does not choose which one a caller
     * should load.
     */
    public static class PhotoInfo {

        private String longUrl;
        private String shortUrl;

        public String getLongUrl() {
            return longUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setLongUrl(String longUrl) {
            this.longUrl = longUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }
    }
}
