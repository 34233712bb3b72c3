/*
 * Holds the details of one activity as plain fields with getters and setters. It keeps the first
 * line in full as an ActLineDetailsBean and every line in short form as ActLineDataBean entries.
 * The only derived value is getFirstLineDataRes, which joins those two by line id. It reads both
 * fields at call time, so its result follows whatever the setters last stored.
 */
package com.zalvarex.travel.bean;

import java.util.List;

public class ActDetailsBean {

    /**
     * Record object for the whole activity, separate from the per-line record that
     * ActLineDetailsBean keeps in a field of the same name.
     */
    private ActRecordBean actRecordRes;

    private String iconUrl;
    private String subtitle;
    private String intro;
    private String title;
    private String coverImage;
    private String mainImgUrl;
    private Integer status;
    private String defPeriodType;

    /**
     * Full details of the first line; its line id is the key that getFirstLineDataRes looks for in
     * activityLineSimpleResList.
     */
    private ActLineDetailsBean firstLineRes;
    private String onlineTime;
    private String offlineTime;
    private Integer payMode;
    private String rewardIntroImg;
    private String detailLongImg;
    private Integer attendNum;
    /**
     * Short-form entries, one per line; a null list is treated by getFirstLineDataRes the same as
     * finding no match.
     */
    private List<ActLineDataBean> activityLineSimpleResList;
    /**
     * Stored and returned by reference with no copy, so a caller that edits the returned list
     * edits this bean's list.
     */
    private List<String> attendUserHeadImageUrlList;

    /**
     * Kept as a string id, like recordId; no method in this class reads either one.
     */
    private String entryComboId;
    private String recordId;

    /**
     * Returns the entry of the line list whose line id matches the first line, or null.
     */
    public ActLineDataBean getFirstLineDataRes() {
        // Both fields are checked first, so a bean with no first line or no line list returns null
        // instead of throwing.
        if (getFirstLineRes() != null && getActivityLineSimpleResList() != null) {
            // Walks the list in order and returns the first entry whose id matches, so with
            // duplicate ids the earlier one wins; for example, ids [a, b, b] with first line b
            // return the entry at index 1.
            for (ActLineDataBean dataBean : getActivityLineSimpleResList()) {
                // String.equals compares the ids by value, not by object identity, and is
                // case-sensitive.
                if (dataBean.getLineId().equals(firstLineRes.getLineId())) {
                    return dataBean;
                }
            }
        }
        // Reached both when a guard fails and when no entry matches; callers cannot tell these
        // cases apart.
        return null;
    }

    public ActRecordBean getActRecordRes() {
        return actRecordRes;
    }

    public void setActRecordRes(ActRecordBean actRecordRes) {
        this.actRecordRes = actRecordRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDefPeriodType() {
        return defPeriodType;
    }

    public void setDefPeriodType(String defPeriodType) {
        this.defPeriodType = defPeriodType;
    }

    public ActLineDetailsBean getFirstLineRes() {
        return firstLineRes;
    }

    public void setFirstLineRes(ActLineDetailsBean firstLineRes) {
        this.firstLineRes = firstLineRes;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public Integer getPayMode() {
        return payMode;
    }

    public void setPayMode(Integer payMode) {
        this.payMode = payMode;
    }

    public String getRewardIntroImg() {
        return rewardIntroImg;
    }

    public void setRewardIntroImg(String rewardIntroImg) {
        this.rewardIntroImg = rewardIntroImg;
    }

    public String getDetailLongImg() {
        return detailLongImg;
    }

    public void setDetailLongImg(String detailLongImg) {
        this.detailLongImg = detailLongImg;
    }

    public Integer getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(Integer attendNum) {
        this.attendNum = attendNum;
    }

    public List<ActLineDataBean> getActivityLineSimpleResList() {
        return activityLineSimpleResList;
    }

    public void setActivityLineSimpleResList(List<ActLineDataBean> activityLineSimpleResList) {
        this.activityLineSimpleResList = activityLineSimpleResList;
    }

    public List<String> getAttendUserHeadImageUrlList() {
        return attendUserHeadImageUrlList;
    }

    public void setAttendUserHeadImageUrlList(List<String> attendUserHeadImageUrlList) {
        this.attendUserHeadImageUrlList = attendUserHeadImageUrlList;
    }

    public String getEntryComboId() {
        return entryComboId;
    }

    public void setEntryComboId(String entryComboId) {
        this.entryComboId = entryComboId;
    }
}
