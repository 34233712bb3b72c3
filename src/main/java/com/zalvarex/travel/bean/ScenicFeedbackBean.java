/*
 * Holds one user feedback record about a scenic spot, with a getter and setter for each field. Two
 * helpers turn the error types and the numeric rating into display text; nothing is computed on
 * set, and both read the current values on each call.
 */
package com.zalvarex.travel.bean;

import com.base.library.util.StringUtils;

import java.util.List;

public class ScenicFeedbackBean {

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 问题描述
     */
    private String errorContent;
    /**
     * 问题类型
     */
    private String errorType;
    /**
     * 处理结果
     */
    private String handleDesc;
    /**
     * 图片地址
     */
    private List<String> photoObjectKeys;

    /**
     * Kept separately from photoObjectKeys; nothing here links the two lists.
     */
    private List<String> photoUrls;

    /**
     * 反馈评价(1:很差, 2:较差, 3:一般, 4:满意, 5:超赞)
     */
    private int rating;
    /**
     * 景点Id
     */
    private String scenicId;
    /**
     * 景点名称
     */
    private String scenicName;
    /**
     * 问题类型二级分类
     */
    private String secondErrorType;

    /**
     * Joins both types with a colon when both are present, so "A" and "B" give "A:B". With only
     * one present it returns that one, and with neither (null or empty) it returns "".
     */
    public String getErrorTypeText() {
        if (StringUtils.isEmpty(errorType) && StringUtils.isEmpty(secondErrorType)) {
            return "";
        } else if (!StringUtils.isEmpty(errorType) && !StringUtils.isEmpty(secondErrorType)) {
            return errorType + ":" + secondErrorType;
        } else if (StringUtils.isEmpty(errorType)) {
            return secondErrorType;
        } else {
            return errorType;
        }
    }

    /**
     * Returns createTime unchanged, the same value as getCreateTime.
     */
    public String getCreateTimeText() {
        return createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getHandleDesc() {
        return handleDesc;
    }

    public List<String> getPhotoObjectKeys() {
        return photoObjectKeys;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingText() {
        // Maps ratings 1 to 5 to the labels listed on the rating field; 0 or any other value gives
        // "".
        switch (rating) {
            case 1:
                return "很差";
            case 2:
                return "较差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "超赞";
        }
        return "";
    }

    public String getScenicId() {
        return scenicId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public String getSecondErrorType() {
        return secondErrorType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setHandleDesc(String handleDesc) {
        this.handleDesc = handleDesc;
    }

    public void setPhotoObjectKeys(List<String> photoObjectKeys) {
        this.photoObjectKeys = photoObjectKeys;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public void setSecondErrorType(String secondErrorType) {
        this.secondErrorType = secondErrorType;
    }

}
