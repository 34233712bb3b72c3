/*
 * Holds one goods line of an activity order and is the element type of ActOrderDetailsBean's item
 * list. It records what was bought, how many, the prices, discounts and refund state. Every field
 * is a String, including flags, counts and amounts. The class only stores and returns them, apart
 * from a toString that prints all twenty fields.
 */
package com.zalvarex.travel.bean;

public class ActOrderGoodsBean {

    private String category;
    private String comboId;
    private String comboType;
    /**
     * Amounts like this one are text; nothing here checks that subtotalAmount, originalPrice and
     * the discount fields agree with each other or with quantity.
     */
    private String couponAmount;
    private String couponType;
    private String coverUrl;
    private String discountValue;
    private String goodsId;
    private String goodsName;
    /**
     * A flag stored as text; callers must compare the string themselves, since there is no boolean
     * accessor.
     */
    private String isCombo;
    private String originalPrice;
    private String platformDiscount;
    /**
     * A count as text, such as "2", which must be parsed before any arithmetic.
     */
    private String quantity;
    /**
     * Refund code kept apart from its description in refundStatusDesc; the two are set separately.
     */
    private String refundStatus;
    private String refundStatusDesc;
    private String rulesText;
    private String scenicId;
    private String subtotalAmount;
    private String totalOriginalPrice;
    /**
     * A null value is stored and returned unchanged, like every other field here.
     */
    private String userCouponId;

    @Override
    public String toString() {
        // Prints all fields in declaration order, each wrapped in quotes, so a null shows as
        // 'null'. It is also what ActOrderDetailsBean.toString shows for each item in its list.
        return "ActOrderGoodsBean{" +
                "category='" + category + '\'' +
                ", comboId='" + comboId + '\'' +
                ", comboType='" + comboType + '\'' +
                ", couponAmount='" + couponAmount + '\'' +
                ", couponType='" + couponType + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", discountValue='" + discountValue + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", isCombo='" + isCombo + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", platformDiscount='" + platformDiscount + '\'' +
                ", quantity='" + quantity + '\'' +
                ", refundStatus='" + refundStatus + '\'' +
                ", refundStatusDesc='" + refundStatusDesc + '\'' +
                ", rulesText='" + rulesText + '\'' +
                ", scenicId='" + scenicId + '\'' +
                ", subtotalAmount='" + subtotalAmount + '\'' +
                ", totalOriginalPrice='" + totalOriginalPrice + '\'' +
                ", userCouponId='" + userCouponId + '\'' +
                '}';
    }

    /**
     * Getters return stored values with no default or conversion.
     */
    public String getCategory() {
        return category;
    }

    public String getComboId() {
        return comboId;
    }

    public String getComboType() {
        return comboType;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIsCombo() {
        return isCombo;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPlatformDiscount() {
        return platformDiscount;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public String getRulesText() {
        return rulesText;
    }

    public String getScenicId() {
        return scenicId;
    }

    public String getSubtotalAmount() {
        return subtotalAmount;
    }

    public String getTotalOriginalPrice() {
        return totalOriginalPrice;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    /**
     * Setters accept any string, null included, without validation.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsCombo(String isCombo) {
        this.isCombo = isCombo;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformDiscount(String platformDiscount) {
        this.platformDiscount = platformDiscount;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }

    public void setRulesText(String rulesText) {
        this.rulesText = rulesText;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public void setSubtotalAmount(String subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public void setTotalOriginalPrice(String totalOriginalPrice) {
        this.totalOriginalPrice = totalOriginalPrice;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }
}
