/*
 * Exhibition hall model holding its showpieces, map data and cover images. The comma-separated
 * coverImage is split lazily into photos.
 */
package com.zalvarex.travel.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MuseumHallBean {

    public String exhibitionId;
    private String coverImage;//封面图
    public String name;//展厅名称
    private String[] photos;// 图片组
    public String floor;

    public MuseumHallMapData museumMapRes;
    @SerializedName("museumCollectionResList")
    public List<MuseumShowpieceBean> listShowpiece;
    public int mustVisit;
    public boolean isBrowse;


    public String getFirstPhoto() {
        String[] photos = getPhotos();
        return photos == null || photos.length <= 0 ? null : photos[0];
    }

    /**
     * The split happens once and is cached. An empty or null coverImage leaves photos null, so
     * getFirstPhoto returns null. For example, "x,y" gives a first photo of "x".
     */
    public String[] getPhotos() {
        if (photos == null) {
            if (!TextUtils.isEmpty(coverImage)) {
                photos = coverImage.split(",");
            }
        }
        return photos;
    }

    public String getName() {
        return name;
    }
}
