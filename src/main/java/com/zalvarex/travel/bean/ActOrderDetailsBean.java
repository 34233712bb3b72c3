/*
 * Holds one activity order: ids, status, times, amounts and the goods it contains. It has plain
 * getters and setters and no other logic besides toString. Every scalar value, amounts and times
 * included, is kept as a String, so any arithmetic or date handling must parse it first.
 */
package com.zalvarex.travel.bean;

import java.util.List;

public class ActOrderDetailsBean {

    private String activityId;
    private String createTime;
    private String id;
    private String orderNo;
    /**
     * Status code kept beside orderStatusDesc; the two are set separately, and this class does not
     * keep them in step.
     */
    private String orderStatus;
    private String orderStatusDesc;
    private String orderType;
    /**
     * Money fields here and below are text that this class neither parses nor checks, so a value
     * such as "12.50" stays exactly as set.
     */
    private String payAmount;
    /**
     * Kept as text like createTime and payTime, with no format enforced here.
     */
    private String payExpireTime;
    private String payMode;
    private String payTime;
    private String refundedAmount;
    private String scenicId;
    private String scenicName;
    private String supportClaim;
    private String totalAmount;
    private String totalDiscountAmount;
    /**
     * Line items of the order; the field may be null or empty, and toString prints null for a null
     * list.
     */
    private List<ActOrderGoodsBean> itemResList;

    @Override
    public String toString() {
        // Lists every field, with itemResList placed after id rather than in declaration order.
        // String fields are wrapped in quotes, so a null shows as 'null'. The list is rendered by
        // List.toString, which calls ActOrderGoodsBean.toString on each item, giving for example
        // itemResList=[ActOrderGoodsBean{...}].
        return "ActOrderDetailsBean{" +
                "activityId='" + activityId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", itemResList=" + itemResList +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderStatusDesc='" + orderStatusDesc + '\'' +
                ", orderType='" + orderType + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", payExpireTime='" + payExpireTime + '\'' +
                ", payMode='" + payMode + '\'' +
                ", payTime='" + payTime + '\'' +
                ", refundedAmount='" + refundedAmount + '\'' +
                ", scenicId='" + scenicId + '\'' +
                ", scenicName='" + scenicName + '\'' +
                ", supportClaim='" + supportClaim + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", totalDiscountAmount='" + totalDiscountAmount + '\'' +
                '}';
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundedAmount() {
        return refundedAmount;
    }

    public String getScenicId() {
        return scenicId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public String getSupportClaim() {
        return supportClaim;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this order's items.
     */
    public List<ActOrderGoodsBean> getItemResList() {
        return itemResList;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRefundedAmount(String refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public void setSupportClaim(String supportClaim) {
        this.supportClaim = supportClaim;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    /**
     * Stores the given list by reference; no copy is made.
     */
    public void setItemResList(List<ActOrderGoodsBean> itemResList) {
        this.itemResList = itemResList;
    }
}
