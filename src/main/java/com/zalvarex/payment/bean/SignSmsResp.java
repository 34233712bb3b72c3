package com.zalvarex.payment.bean;

/**
 * Answer of the signing SMS resend (ordinary/sign/sms): the signing order the code was sent for.
 */
public class SignSmsResp {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
