package com.zalvarex.payment.bean;

/**
 * Answer of the bind request (ordinary/sign/bind): the signing order number that the SMS resend
 * and the confirmation then name.
 */
public class PreBindResult {
    private String orderNo;
    private boolean success;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
