/*
 * Pairs a numeric id with one ScenicInfo that holds a remark text, a list of
 * PlaningBean.Info.RemarkUrlInfo entries and a scenic id string. All state sits in private fields
 * reached only through getters and setters, with no checks on any value.
 */
package com.zalvarex.itinerary.https.req;

import com.zalvarex.itinerary.https.bean.PlaningBean;

import java.util.ArrayList;

public class AddRemarkReq {
    private long id;
    private ScenicInfo scenicInfo;

    public long getId() {
        return id;
    }

    public ScenicInfo getScenicInfo() {
        return scenicInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setScenicInfo(ScenicInfo scenicInfo) {
        this.scenicInfo = scenicInfo;
    }

    public static class ScenicInfo {
        private String remark;
        /**
         * The constructor and setter store the caller's list itself, so later changes to that list
         * show up here.
         */
        private ArrayList<PlaningBean.Info.RemarkUrlInfo> remarkUrl;
        private String scenicId;

        /**
         * Leaves all three fields null so they can be filled one by one through the setters.
         */
        public ScenicInfo() {

        }

        public ScenicInfo(String remark, ArrayList<PlaningBean.Info.RemarkUrlInfo> remarkUrl, String scenicId) {
            this.remark = remark;
            this.remarkUrl = remarkUrl;
            this.scenicId = scenicId;
        }

        public String getRemark() {
            return remark;
        }

        public ArrayList<PlaningBean.Info.RemarkUrlInfo> getRemarkUrl() {
            return remarkUrl;
        }

        public String getScenicId() {
            return scenicId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarkUrl(ArrayList<PlaningBean.Info.RemarkUrlInfo> remarkUrl) {
            this.remarkUrl = remarkUrl;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }
    }
}
