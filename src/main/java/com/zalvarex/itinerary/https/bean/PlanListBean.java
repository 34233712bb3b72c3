/*
 * Parcelable page of plan results: pageNum and pageSize, a total kept as a string, and a list of
 * PlanningDetailsBean entries. writeToParcel and the Parcel constructor move these four values in
 * one shared order, and CREATOR rebuilds an instance from a Parcel through that constructor.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class PlanListBean implements Parcelable {

    private int pageNum;
    private int pageSize;
    /**
     * A string, unlike the int paging fields, so callers must parse it before comparing it with
     * pageNum or pageSize.
     */
    private String total;
    private ArrayList<PlanningDetailsBean> data; // 规划具体详情


    public PlanListBean() {
    }

    /**
     * Reads pageNum, pageSize, total and data in the order writeToParcel writes them. The two
     * methods must stay in step.
     */
    public PlanListBean(Parcel in) {
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readString();
        this.data = in.createTypedArrayList(PlanningDetailsBean.CREATOR);
    }

    public static final Creator<PlanListBean> CREATOR = new Creator<PlanListBean>() {
        @Override
        public PlanListBean createFromParcel(Parcel in) {
            return new PlanListBean(in);
        }

        @Override
        public PlanListBean[] newArray(int size) {
            return new PlanListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the list with writeTypedList, which pairs with createTypedArrayList and
     * PlanningDetailsBean.CREATOR on the reading side; each element's own writeToParcel decides
     * its layout.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) { // flags
        parcel.writeInt(this.pageNum);
        parcel.writeInt(this.pageSize);
        parcel.writeString(this.total);
        parcel.writeTypedList(this.data);
    }

    public ArrayList<PlanningDetailsBean> getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }


    public int getPageSize() {
        return pageSize;
    }


    public String getTotal() {
        return total;
    }


    public void setData(ArrayList<PlanningDetailsBean> data) {
        this.data = data;
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void setTotal(String total) {
        this.total = total;
    }
}
