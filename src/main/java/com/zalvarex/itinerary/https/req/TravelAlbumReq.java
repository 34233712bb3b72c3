/*
 * Holds two long ids and a list of TravelAlbumBean.PhotoInfo as public fields; photos starts null.
 */
package com.zalvarex.itinerary.https.req;

import com.zalvarex.itinerary.https.bean.TravelAlbumBean;

import java.util.ArrayList;

public class TravelAlbumReq {
    public long instanceId;
    public long routePlantInnerId;
    public ArrayList<TravelAlbumBean.PhotoInfo> photos;

}
