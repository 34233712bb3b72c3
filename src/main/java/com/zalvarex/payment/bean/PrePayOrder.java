/*
 * Holds five string values for a pending payment (two ids, an order number, an amount as text and
 * a data payload) and passes them between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.zalvarex.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrePayOrder implements Parcelable {

    /**
     * 付款id
     */
    private String payOrderId;

    /**
     * 订单no
     */
    private String orderNo;

    /**
     * This field has no descriptive comment; it sits third in the parcel order, between orderNo
     * and actAmount.
     */
    private String bizId;

    /**
     * 实际支付金额
     */
    private String actAmount;

    /**
     * 返回参数
     */
    private String data;



    /**
     * This is the only declared constructor, so every instance is built from a Parcel. All five
     * fields are strings, so if the order here differs from writeToParcel the values swap silently
     * and no type error appears.
     */
    public PrePayOrder(Parcel in) {
        this.payOrderId = in.readString();
        this.orderNo = in.readString();
        this.bizId = in.readString();
        this.actAmount = in.readString();
        this.data = in.readString();
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getActAmount() {
        return actAmount;
    }

    public void setActAmount(String actAmount) {
        this.actAmount = actAmount;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PrePayOrder{" +
                "payOrderId='" + payOrderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", bizId='" + bizId + '\'' +
                ", actAmount='" + actAmount + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * The write order is payOrderId, orderNo, bizId, actAmount, data, which must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payOrderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.bizId);
        dest.writeString(this.actAmount);
        dest.writeString(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild instances through the Parcel constructor and to allocate
     * arrays of the requested size.
     */
    public static final Creator<PrePayOrder> CREATOR = new Creator<PrePayOrder>() {
        @Override
        public PrePayOrder createFromParcel(Parcel in) {
            return new PrePayOrder(in);
        }

        @Override
        public PrePayOrder[] newArray(int size) {
            return new PrePayOrder[size];
        }
    };

}
