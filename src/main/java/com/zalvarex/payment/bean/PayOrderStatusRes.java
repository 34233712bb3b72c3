/*
 * Holds the status of a payment order: the actual amount as a string, the business id, pay method
 * and order id, plus an int status code whose values are not defined here. It has plain getters
 * and setters only.
 */
package com.zalvarex.payment.bean;

public class PayOrderStatusRes {
    private String actAmount;
    private String bizId;
    private String payMethod;
    private String payOrderId;
    /**
     * Defaults to 0 when it is never set, so 0 cannot be told apart from an unset status.
     */
    private int status;

    @Override
    public String toString() {
        return "PayOrderStatusRes{" +
                "actAmount='" + actAmount + '\'' +
                ", bizId='" + bizId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", status=" + status +
                '}';
    }

    public String getActAmount() {
        return actAmount;
    }

    public String getBizId() {
        return bizId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setActAmount(String actAmount) {
        this.actAmount = actAmount;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
