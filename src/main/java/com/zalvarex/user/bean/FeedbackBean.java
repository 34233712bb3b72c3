/*
 * Holds one feedback record and turns its raw fields into display values. Image keys and URLs come
 * in as comma-separated strings and are split lazily into cached lists on first access. The
 * numeric question type code is mapped to a label through a fixed shared table, with an empty
 * string for empty or unknown codes.
 */
package com.zalvarex.user.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈数据
 */
public class FeedbackBean {
    //APP使用1、会员相关2、地图相关3、路线反馈4、举报5，其它建议99
    private static final Map<String, String> TYPE_MAP = new HashMap<String, String>() {{
        // Codes absent from this map yield null from get, which getQuestionTypeText turns into an
        // empty string.
        put("1","APP使用");
        put("2","会员相关");
        put("3","地图相关");
        put("4","路线反馈");
        put("5","举报");
        put("99","其它建议");
    }};
    /** 反馈创建时间 */
    private String createTime;
    /** 反馈内容 */
    private String feedbackContent;
    /** 处理说明 */
    private String handleDesc;
    /** 反馈图片key*/
    private String imgKey;
    /** 反馈图片url*/
    private String imgUrl;
    /** 反馈图片key*/
    private List<String> imgKeyList;
    /** 反馈图片url*/
    private List<String> imgUrlList;
    /** 反馈问题类型 */
    private String questionType;

    /**
     * Splits imgKey on commas, trims each part and drops blank parts, so " a, ,b" gives [a, b].
     * The list is cached in imgKeyList, and setImgKey does not reset it, so once built it keeps
     * the keys it was built from.
     */
    public List<String> getImgKeyList() {
        if (imgKeyList!=null){
            return imgKeyList;
        }

        // With no cached list and no keys this returns null, not an empty list, so callers must
        // check for null.
        if (imgKey==null||imgKey.isEmpty()){
            return imgKeyList;
        }

        String[] split = imgKey.split(",");
        imgKeyList = new ArrayList<>();
        for (String item : split) {
            if (!item.trim().isEmpty()){
                imgKeyList.add(item.trim());
            }
        }
        return imgKeyList;
    }

    /**
     * Same lazy split and cache as getImgKeyList, applied to imgUrl; setImgUrl does not reset
     * imgUrlList.
     */
    public List<String> getImgUrlList() {
        if (imgUrlList!=null){
            return imgUrlList;
        }

        // Returns null here when there are no URLs and nothing has been cached yet.
        if (imgUrl==null||imgUrl.isEmpty()){
            return imgUrlList;
        }

        String[] split = imgUrl.split(",");
        imgUrlList = new ArrayList<>();
        for (String item : split) {
            if (!item.trim().isEmpty()){
                imgUrlList.add(item.trim());
            }
        }
        return imgUrlList;
    }

    public String getQuestionTypeText    (){
        // Yields "" when questionType is null or empty, or when it is not a key of TYPE_MAP; for
        // example "3" gives 地图相关 and "7" gives "".
        return TextUtils.isEmpty(questionType)?"":getTypeMap().get(questionType)==null?"":getTypeMap().get(questionType);
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the raw createTime with no formatting, the same value as getCreateTime.
     */
    public String getCreateTimeText(){
        return createTime;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getHandleDesc() {
        return handleDesc;
    }

    public String getImgKey() {
        return imgKey;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getQuestionType() {
        return questionType;
    }

    public Map<String, String> getTypeMap() {
        return TYPE_MAP;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setHandleDesc(String handleDesc) {
        this.handleDesc = handleDesc;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
