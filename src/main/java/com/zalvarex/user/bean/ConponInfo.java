/*
 * Data holder for one user coupon, with getters that expose its amount as yuan text, its name and
 * its type description.
 */
package com.zalvarex.user.bean;

import com.zalvarex.common.util.MoneyUtil;

/**
 *  优惠券信息
 */
public class ConponInfo {
    /** 优惠券类型描述 */
    public String couponTypeDesc;
    /** 优惠券id */
    public String userCouponId;
    /** 用户id */
    public String userId;
    /** 有效开始日期 */
    public String validStartDay;
    /** 有效结束日期 */
    public String validEndDay;
    /** 优惠券类型 */
    public int    couponType;
    /** 优惠金额(分) */
    public int couponFee;
    /** 优惠券名称 */
    public String couponName;

    /**获取优惠金额(元)*/
    public String getYuanFee() {
        // couponFee is held in fen, and MoneyUtil.formatYuan turns it into the yuan string used
        // for display.
        return MoneyUtil.formatYuan(couponFee);
    }

    /**
     * Returns couponName unchanged.
     */
    public String getConponName(){
        return couponName;
    }

    /**
     * Returns couponTypeDesc, not a name derived from the numeric couponType.
     */
    public String getConponTypeName(){
        return couponTypeDesc;
    }
}
