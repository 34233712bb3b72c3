/*
 * Holds a card record tied to a user account and a plate number, with public fields that any code
 * can read or set directly. Parcel data travels as three ints (id, isDefault, cardType), two longs
 * (the timestamps) and seven strings. The same read sequence appears three times, in CREATOR, the
 * Parcel constructor and readFromParcel, and each one must match the order in writeToParcel.
 */
package com.zalvarex.payment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable {

    public int id;
    /**
     * Stored as an int, not a boolean, and it is parcelled with writeInt and readInt.
     */
    public int isDefault;// 是否是默认卡
    public int cardType;
    public long createTime;
    public long updateTime;
    public String userAccountId;
    public String plateNumber;// 车牌号
    public String color;
    public String colorDesc;
    public String etcNo;
    public String obuNo;//  obu卡号
    public String cardName;

    /**
     * Fills a new instance field by field instead of calling the Parcel constructor, so any change
     * to the field list must be made here as well as in the constructor and readFromParcel.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        public CardInfo createFromParcel(Parcel source) {
            CardInfo cardinfo = new CardInfo();
            cardinfo.id = source.readInt();
            cardinfo.isDefault = source.readInt();
            cardinfo.cardType = source.readInt();
            cardinfo.createTime = source.readLong();
            cardinfo.updateTime = source.readLong();
            cardinfo.userAccountId = source.readString();
            cardinfo.plateNumber = source.readString();
            cardinfo.color = source.readString();
            cardinfo.colorDesc = source.readString();

            cardinfo.etcNo = source.readString();
            cardinfo.obuNo = source.readString();
            cardinfo.cardName = source.readString();
            return cardinfo;
        }

        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    /**
     * Leaves the ints and longs at 0 and the strings null; CREATOR starts from this state.
     */
    public CardInfo() {
    }

    /**
     * Reads the same sequence as CREATOR, directly into this instance.
     */
    public CardInfo(Parcel source) {
        id = source.readInt();
        isDefault = source.readInt();
        cardType = source.readInt();
        createTime = source.readLong();
        updateTime = source.readLong();
        userAccountId = source.readString();
        plateNumber = source.readString();
        color = source.readString();
        colorDesc = source.readString();
        etcNo = source.readString();
        obuNo = source.readString();
        cardName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(isDefault);
        dest.writeInt(cardType);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(userAccountId);
        dest.writeString(plateNumber);
        dest.writeString(color);
        dest.writeString(colorDesc);
        dest.writeString(etcNo);
        dest.writeString(obuNo);
        dest.writeString(cardName);
    }

    /**
     * Overwrites the fields of the current instance from the parcel's current position, so the
     * parcel must be positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        isDefault = source.readInt();
        cardType = source.readInt();
        createTime = source.readLong();
        updateTime = source.readLong();
        userAccountId = source.readString();
        plateNumber = source.readString();
        color = source.readString();
        colorDesc = source.readString();
        etcNo = source.readString();
        obuNo = source.readString();
        cardName = source.readString();
    }

}
