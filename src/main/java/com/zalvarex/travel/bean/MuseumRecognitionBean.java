/*
 * Photo recognition result naming the matched exhibit. Its comma-separated photos are split lazily
 * into imgs.
 */
package com.zalvarex.travel.bean;

import android.text.TextUtils;

/**
 *拍照识别
 */
public class MuseumRecognitionBean {
    public boolean	success;//是否识别成功
    public String photos;
    public String[] imgs;
    public String innerId;
    public String	exhibitionId;
    public String	museumName;
    public String	objectKey;
    public String	name;

    public String getFirstPhoto() {
        String[] photos = getImgs();
        return photos == null || photos.length <= 0 ? null : photos[0];
    }

    /**
     * If imgs is already set, it is returned and photos is ignored. Otherwise the split runs once
     * and is cached.
     */
    public String[] getImgs() {
        if (imgs == null) {
            if (!TextUtils.isEmpty(photos)) {
                imgs = photos.split(",");
            }
        }
        return imgs;
    }
}
