/*
 * Holds a bank card record with channel, owner, certificate and sign-status fields, plus helpers
 * that build display text. showBankName joins the bank name with the card-type label from
 * showBankType, and showTailNumber gives the last four characters of the card number. The class is
 * Parcelable, and the only constructor shown reads from a Parcel. writeToParcel and that
 * constructor must handle all 19 fields in the same order and with the same types, or a received
 * card gets its values shifted into the wrong fields.
 */
package com.zalvarex.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {
    private String icon;
    private String bankName;
    private String channelCode;
    private String userId;
    private String bizType;
    private String bizId;
    private int payBrand;
    private String orderNo;
    private String phone;
    private String cardNo;
    private int cardType;
    private String owner;
    private String certNo;
    private String certType;
    private String bankCode;

    /**
     * Prints every field, including the four declared after this method.
     */
    @Override
    public String toString() {
        return "BankCard{" +
                "icon='" + icon + '\'' +
                ", bankName='" + bankName + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", userId='" + userId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", bizId='" + bizId + '\'' +
                ", payBrand=" + payBrand +
                ", orderNo='" + orderNo + '\'' +
                ", phone='" + phone + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", cardType=" + cardType +
                ", owner='" + owner + '\'' +
                ", certNo='" + certNo + '\'' +
                ", certType='" + certType + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", signStatus=" + signStatus +
                ", created='" + created + '\'' +
                ", status=" + status +
                ", channelCodeName='" + channelCodeName + '\'' +
                '}';
    }

    /**
     * These fields are declared after toString, but they take part in the parcel and in toString
     * like the fields above.
     */
    private int signStatus;
    private String created;
    private int status;
    private String channelCodeName;


    public String showBankName() {
        // A null bankName becomes an empty prefix, so the result can be just the type label; for
        // example, bankName "ABC" on channel REA_PAL with cardType 1 gives "ABC信用卡", and the same
        // card on another channel gives "ABC".
        return (this.bankName==null?"":this.bankName)+this.showBankType();
    }

    public String showBankType() {
        // Only the REA_PAL channel gets a label, and channelCode must not be null here because
        // equals is called on it.
        if (this.channelCode.equals("REA_PAL")){
            // cardType 1 gives 信用卡 (credit card), while 0 and any other value both give 储蓄卡 (debit
            // card).
            if (this.cardType == 0) {
                return "储蓄卡";
            }else if(this.cardType == 1){
                return "信用卡";
            }else {
                return "储蓄卡";
            }
        }
        else {
            return "";
        }
    }

    public String showTailNumber(){
        // A null or empty number returns an empty string before substring runs.
        if (this.cardNo == null || this.cardNo.isEmpty()) {
            return "";
        }
        int length = this.cardNo.length();
        // Takes the last four characters; for example, "6222020012345678" gives "5678". The number
        // must have at least four characters, otherwise the start index is negative and substring
        // throws.
        return this.cardNo.substring(length - 4, length);
    }

    /**
     * Rebuilds each card through the Parcel constructor, so the read order there decides how the
     * fields are filled.
     */
    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * The getter and setter with the X suffix read and write the same cardType field as
     * getCardType and setCardType.
     */
    public int getCardTypeX() {
        return cardType;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelCodeName() {
        return channelCodeName;
    }

    public String getCreated() {
        return created;
    }

    public String getIcon() {
        return icon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwner() {
        return owner;
    }

    public int getPayBrand() {
        return payBrand;
    }

    public String getPhone() {
        return phone;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeX(int cardType) {
        this.cardType = cardType;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelCodeName(String channelCodeName) {
        this.channelCodeName = channelCodeName;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPayBrand(int payBrand) {
        this.payBrand = payBrand;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: payBrand, cardType, signStatus and status
     * are ints, and every other field is a string.
     */
    public BankCard(Parcel in) {
        this.icon = in.readString();
        this.bankName = in.readString();
        this.channelCode = in.readString();
        this.userId = in.readString();
        this.bizType = in.readString();
        this.bizId = in.readString();
        this.payBrand = in.readInt();
        this.orderNo = in.readString();
        this.phone = in.readString();
        this.cardNo = in.readString();
        this.cardType = in.readInt();
        this.owner = in.readString();
        this.certNo = in.readString();
        this.certType = in.readString();
        this.bankCode = in.readString();
        this.signStatus = in.readInt();
        this.created = in.readString();
        this.status = in.readInt();
        this.channelCodeName = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.bankName);
        dest.writeString(this.channelCode);
        dest.writeString(this.userId);
        dest.writeString(this.bizType);
        dest.writeString(this.bizId);
        dest.writeInt(this.payBrand);
        dest.writeString(this.orderNo);
        dest.writeString(this.phone);
        dest.writeString(this.cardNo);
        dest.writeInt(this.cardType);
        dest.writeString(this.owner);
        dest.writeString(this.certNo);
        dest.writeString(this.certType);
        dest.writeString(this.bankCode);
        dest.writeInt(this.signStatus);
        dest.writeString(this.created);
        dest.writeInt(this.status);
        dest.writeString(this.channelCodeName);
    }

}
