/*
 * Describes one payment option, turns its raw fields into display text, and travels between
 * Android components as a Parcelable. showPayMethod and showBankName build labels from
 * payMethodName, the card-type label from showCardType and the masked tail from splitTailNum.
 * showTopTips and showBotTips build text about the rate. The private isWechat test (payBrand equal
 * to 2) decides which form is used. The Parcel constructor and writeToParcel share one fixed field
 * order, so a field added to one must be added at the same place in the other.
 */
package com.zalvarex.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayService implements Parcelable {

    private String appKey;
    private String terminal;
    private String channelCode;
    private String payMethod;
    private String bizCode;
    private double serviceRate;
    private String cardNo;
    private String orderNo;
    private String mchId;
    private String phone;
    private String payMethodName;
    private String icon;
    /**
     * Read by isWechat: the value 2 selects the shorter label and the fixed bottom tip, and any
     * other value gets the full forms.
     */
    private int payBrand;
    /**
     * Consulted only when channelCode is "REA_PAL": 1 gives the second label in showCardType,
     * while 0 and any other value give the first.
     */
    private int cardType;
    private String tenantPayMethodConfigId;
    private String describeDesc;
    /**
     * Selection flag; it crosses the parcel as a single byte rather than a boolean.
     */
    private boolean select;

    /**
     * appletId has no setter; within this class it is assigned only by the Parcel constructor,
     * which reads it from the last slot.
     */
    public String getAppletId() {
        return appletId;
    }

    private String appletId;

    public String getDescribeDesc() {
        return describeDesc;
    }

    public void setDescribeDesc(String describeDesc) {
        this.describeDesc = describeDesc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(double serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPayBrand() {
        return payBrand;
    }

    public void setPayBrand(int payBrand) {
        this.payBrand = payBrand;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTenantPayMethodConfigId() {
        return tenantPayMethodConfigId;
    }

    public void setTenantPayMethodConfigId(String tenantPayMethodConfigId) {
        this.tenantPayMethodConfigId = tenantPayMethodConfigId;
    }

    private boolean isWechat() {
        return payBrand == 2;
    }

    /**
     * Wraps the last four characters of cardNo in parentheses, so "12345678" gives "(5678)". A
     * null or empty cardNo gives "", so the label simply has no tail.
     */
    private String splitTailNum() {
        if (cardNo != null && !cardNo.isEmpty()) {
            return "(" + cardNo.substring(cardNo.length() - 4) + ")";
        } else {
            return "";
        }
    }

    /**
     * Returns a card-type label only for the "REA_PAL" channel, chosen by cardType. Every other
     * channel gets "", so its labels carry no type.
     */
    public String showCardType() {
        if (channelCode.equals("REA_PAL")) {
            switch (cardType) {
                case 0:
                    return "储蓄卡";
                case 1:
                    return "信用卡";
                default:
                    return "储蓄卡";
            }
        } else {
            return "";
        }
    }

    /**
     * Starts from payMethodName, with null treated as "". For payBrand 2 the name is returned
     * alone. Otherwise the type label and masked tail follow, so a "REA_PAL" card with cardType 1,
     * name "X" and cardNo "12345678" yields "X信用卡(5678)".
     */
    public String showPayMethod() {
        StringBuilder method = new StringBuilder();
        method.append(payMethodName == null ? "" : payMethodName);
        if (isWechat()) {
            return method.toString();
        } else {
            method.append(showCardType());
            method.append(splitTailNum());
        }
        return method.toString();
    }

    /**
     * The same as the full form of showPayMethod but without the card-number tail and without the
     * payBrand check.
     */
    public String showBankName() {
        StringBuilder method = new StringBuilder();
        method.append(payMethodName == null ? "" : payMethodName);
        method.append(showCardType());
        return method.toString();
    }


    /**
     * Prints serviceRate with two decimals between the fixed prefix and "%", so 0.6 becomes
     * "服务费低至0.60%". The value is not scaled by 100. String.format uses the default locale, so the
     * decimal separator can vary.
     */
    public String showTopTips() {
        StringBuilder tips = new StringBuilder();
        tips.append("服务费低至")
                .append(String.format("%.2f",serviceRate))
                .append("%");
        return tips.toString();
    }

    /**
     * For payBrand 2 this returns a fixed slogan; every other brand repeats the rate line from
     * showTopTips.
     */
    public String showBotTips() {
        if (isWechat()){
            return "亿万用户的选择,更快更安全";
        }else {
            return showTopTips();
        }
    }

    @Override
    public String toString() {
        return "PayService{" +
                "appKey='" + appKey + '\'' +
                ", terminal='" + terminal + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", serviceRate=" + serviceRate +
                ", cardNo='" + cardNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", mchId='" + mchId + '\'' +
                ", phone='" + phone + '\'' +
                ", payMethodName='" + payMethodName + '\'' +
                ", icon='" + icon + '\'' +
                ", payBrand=" + payBrand +
                ", cardType=" + cardType +
                ", tenantPayMethodConfigId='" + tenantPayMethodConfigId + '\'' +
                ", select=" + select +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; if the two orders drift apart,
     * later values land in the wrong fields.
     */
    public PayService(Parcel in) {
        this.appKey = in.readString();
        this.terminal = in.readString();
        this.channelCode = in.readString();
        this.payMethod = in.readString();
        this.bizCode = in.readString();
        this.serviceRate = in.readDouble();
        this.cardNo = in.readString();
        this.orderNo = in.readString();
        this.mchId = in.readString();
        this.phone = in.readString();
        this.payMethodName = in.readString();
        this.icon = in.readString();
        this.payBrand = in.readInt();
        this.cardType = in.readInt();
        this.tenantPayMethodConfigId = in.readString();
        this.describeDesc = in.readString();
        // select was written as 1 for true and 0 for false; any nonzero byte reads back as true.
        this.select = in.readByte() != 0;
        this.appletId = in.readString();
    }

    /**
     * This order is the contract with the Parcel constructor; appletId comes last, after the
     * select byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        dest.writeString(this.terminal);
        dest.writeString(this.channelCode);
        dest.writeString(this.payMethod);
        dest.writeString(this.bizCode);
        dest.writeDouble(this.serviceRate);
        dest.writeString(this.cardNo);
        dest.writeString(this.orderNo);
        dest.writeString(this.mchId);
        dest.writeString(this.phone);
        dest.writeString(this.payMethodName);
        dest.writeString(this.icon);
        dest.writeInt(this.payBrand);
        dest.writeInt(this.cardType);
        dest.writeString(this.tenantPayMethodConfigId);
        dest.writeString(this.describeDesc);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.appletId);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework calls this to rebuild instances through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<PayService> CREATOR = new Creator<PayService>() {
        @Override
        public PayService createFromParcel(Parcel in) {
            return new PayService(in);
        }

        @Override
        public PayService[] newArray(int size) {
            return new PayService[size];
        }
    };

}
