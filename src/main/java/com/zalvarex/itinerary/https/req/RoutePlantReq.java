/*
 * Carries about twenty public fields and makes them Parcelable so Android can pass an instance
 * between components. writeToParcel and the Parcel constructor must touch the fields in exactly
 * the same order and with matching types, because a Parcel is read back by position. CREATOR is
 * the hook the framework calls to rebuild instances from that stream.
 */
package com.zalvarex.itinerary.https.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class RoutePlantReq implements Parcelable {
    public String aiCommand;

    public String cityPhoto;

    public int days;

    public String dateTime;

    public String end;

    public String extraDemands;

    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever was written,
     * which is null if the sender's list was null.
     */
    public ArrayList<String> mustVisitScenicIds = new ArrayList<>();

    public ArrayList<String> mustVisitScenicNames = new ArrayList<>();

    public String pathway;

    /**
     * Has no default, so it is null unless set directly or read back from a non-null list.
     */
    public ArrayList<String> photoUrls;

    public String plantHighlights;

    public String redBookUrl;

    public int routeType;

    public String searchWay;

    public String start;

    public String theme;

    public String title;

    public int type;

    public String typeDesc;

    public String userId;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.aiCommand);
        dest.writeString(this.cityPhoto);
        dest.writeInt(this.days);
        dest.writeString(this.end);
        dest.writeString(this.extraDemands);
        dest.writeStringList(this.mustVisitScenicIds);
        dest.writeStringList(this.mustVisitScenicNames);
        dest.writeString(this.pathway);
        dest.writeStringList(this.photoUrls);
        dest.writeString(this.plantHighlights);
        dest.writeString(this.redBookUrl);
        dest.writeInt(this.routeType);
        dest.writeString(this.searchWay);
        dest.writeString(this.start);
        dest.writeString(this.theme);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.typeDesc);
        dest.writeString(this.userId);
        // dateTime is declared early but written last, matching the last read in the Parcel
        // constructor; a new field must go at the same spot on both sides.
        dest.writeString(this.dateTime);
    }

    public RoutePlantReq() {
    }

    public RoutePlantReq(Parcel in) {
        this.aiCommand = in.readString();
        this.cityPhoto = in.readString();
        this.days = in.readInt();
        this.end = in.readString();
        this.extraDemands = in.readString();
        this.mustVisitScenicIds = in.createStringArrayList();
        this.mustVisitScenicNames = in.createStringArrayList();
        this.pathway = in.readString();
        this.photoUrls = in.createStringArrayList();
        this.plantHighlights = in.readString();
        this.redBookUrl = in.readString();
        this.routeType = in.readInt();
        this.searchWay = in.readString();
        this.start = in.readString();
        this.theme = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.typeDesc = in.readString();
        this.userId = in.readString();
        this.dateTime = in.readString();
    }

    public static final Parcelable.Creator<RoutePlantReq> CREATOR = new Parcelable.Creator<RoutePlantReq>() {
        @Override
        public RoutePlantReq createFromParcel(Parcel source) {
            return new RoutePlantReq(source);
        }

        @Override
        public RoutePlantReq[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new RoutePlantReq[size];
        }
    };
}
