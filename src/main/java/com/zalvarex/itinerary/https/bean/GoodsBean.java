/*
 * Carries a plan's packing list and memo: requestGoodsList returns it, and changeLuggageList and
 * changeMemorandumDescribe send it back. It nests groups (GoodsGroupItem) that each hold items
 * (GoodsItem). All three levels implement Parcelable, so the whole tree can be written to a Parcel
 * and rebuilt from one. Each level writes its fields in its own fixed order, and its Parcel
 * constructor reads them back in that order, rebuilding nested lists through each child's CREATOR.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsBean implements Parcelable {

    /**
     * goodsDescribe
     * goodsList
     * memorandumDescribe
     * routePlantInnerId
     */
    private Long routePlantInnerId;
    private String goodsDescribe;
    private String memorandumDescribe;
    /**
     * May be null: writeTypedList then writes a -1 length, and createTypedArrayList reads that
     * back as null rather than as an empty list.
     */
    private ArrayList<GoodsGroupItem> goodsList;

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public ArrayList<GoodsGroupItem> getGoodsList() {
        return goodsList;
    }

    public String getMemorandumDescribe() {
        return memorandumDescribe;
    }

    public Long getRoutePlantInnerId() {
        return routePlantInnerId;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public void setGoodsList(ArrayList<GoodsGroupItem> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMemorandumDescribe(String memorandumDescribe) {
        this.memorandumDescribe = memorandumDescribe;
    }

    public void setRoutePlantInnerId(Long routePlantInnerId) {
        this.routePlantInnerId = routePlantInnerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match GoodsBean(Parcel): describe, group list, memo, then a one-byte null flag
     * before the id; a new field has to go at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsDescribe);
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.memorandumDescribe);
        // writeLong cannot take null, so a 0 byte marks a missing id and 1 means a long follows;
        // for example id 42 writes 1 then 42.
        if (this.routePlantInnerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.routePlantInnerId);
        }
    }

    public GoodsBean() {
    }

    /**
     * Reads exactly what writeToParcel wrote; reading out of order would shift every later value.
     */
    public GoodsBean(Parcel in) {
        this.goodsDescribe = in.readString();
        this.goodsList = in.createTypedArrayList(GoodsGroupItem.CREATOR);
        this.memorandumDescribe = in.readString();
        if (in.readByte() == 0) {
            this.routePlantInnerId = null;
        } else {
            this.routePlantInnerId = in.readLong();
        }
    }

    /**
     * Android looks up this static field, named CREATOR, to rebuild a GoodsBean from a Parcel;
     * newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };


    public static class GoodsGroupItem implements Parcelable {

        private String goodsName;
        private String goodsId;
        /**
         * Starts as an empty list, so a group made with new has a non-null list until
         * setGoodsList(null) or a deserializer replaces it.
         */
        private ArrayList<GoodsItem> list = new ArrayList<>();
        private int groupStatus;

        public String getGoodsId() {
            return goodsId;
        }

        public ArrayList<GoodsItem> getGoodsList() {
            return list;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGroupStatus() {
            return groupStatus;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsList(ArrayList<GoodsItem> list) {
            this.list = list;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGroupStatus(int groupStatus) {
            this.groupStatus = groupStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the item list first and goodsId last, which is not the field declaration
            // order; the Parcel constructor follows this same order.
            dest.writeTypedList(this.list);
            dest.writeString(this.goodsName);
            dest.writeInt(this.groupStatus);
            dest.writeString(this.goodsId);
        }

        public GoodsGroupItem() {
        }

        public GoodsGroupItem(Parcel in) {
            this.list = in.createTypedArrayList(GoodsItem.CREATOR);
            this.goodsName = in.readString();
            this.groupStatus = in.readInt();
            this.goodsId = in.readString();
        }

        public static final Parcelable.Creator<GoodsGroupItem> CREATOR = new Parcelable.Creator<GoodsGroupItem>() {
            @Override
            public GoodsGroupItem createFromParcel(Parcel source) {
                return new GoodsGroupItem(source);
            }

            @Override
            public GoodsGroupItem[] newArray(int size) {
                return new GoodsGroupItem[size];
            }
        };
    }

    public static class GoodsItem implements Parcelable {

        private int status;
        private String name;


        /**
         * Writes name, then status; GoodsItem(Parcel) reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.status);
        }

        public GoodsItem() {
        }

        public GoodsItem(Parcel in) {
            this.name = in.readString();
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<GoodsItem> CREATOR = new Parcelable.Creator<GoodsItem>() {
            @Override
            public GoodsItem createFromParcel(Parcel source) {
                return new GoodsItem(source);
            }

            @Override
            public GoodsItem[] newArray(int size) {
                return new GoodsItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
