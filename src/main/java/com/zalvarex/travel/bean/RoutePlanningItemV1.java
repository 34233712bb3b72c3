/*
 * A route summary: start, pathway cities, end, day count, type, theme, travel days and method,
 * cover photo and must-visit ids. It travels as a Parcelable inside `RoutePlanningBean`, which
 * falls back to its `end`, `days`, `typeDesc` and `cityPhoto` for share text and cover. The
 * `Parcel` constructor reads fields in the same order `writeToParcel` writes them.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoutePlanningItemV1 implements Parcelable {
    public String start;
    public String pathway;//  北京,济南,上海
    public String end;
    public int days;
    public int type;
    public String typeDesc;
    public String theme;
    public String travelDays;
    public String travelMethod;
    public String cityPhoto;
    public List<String> mustVisitScenicIds;

    public RoutePlanningItemV1(Parcel in) {
        start = in.readString();
        pathway = in.readString();
        end = in.readString();
        days = in.readInt();
        type = in.readInt();
        typeDesc = in.readString();
        theme = in.readString();
        travelDays = in.readString();
        travelMethod = in.readString();
        cityPhoto = in.readString();
        mustVisitScenicIds = in.createStringArrayList();
    }

    public static final Creator<RoutePlanningItemV1> CREATOR = new Creator<RoutePlanningItemV1>() {
        @Override
        public RoutePlanningItemV1 createFromParcel(Parcel in) {
            return new RoutePlanningItemV1(in);
        }

        @Override
        public RoutePlanningItemV1[] newArray(int size) {
            return new RoutePlanningItemV1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(pathway);
        dest.writeString(end);
        dest.writeInt(days);
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeString(theme);
        dest.writeString(travelDays);
        dest.writeString(travelMethod);
        dest.writeString(cityPhoto);
        dest.writeStringList(mustVisitScenicIds);
    }

    /**
     * Replaces each ASCII comma with `splitStr`, so "北京,济南,上海" with " → " gives "北京 → 济南 → 上海". A
     * null pathway gives "" and a null `splitStr` returns the pathway unchanged. Full-width commas
     * are not replaced.
     */
    public String getPathway(String splitStr) {
        if (pathway == null) {
            return "";
        }
        if (splitStr == null) {
            return pathway;
        }
        return pathway.replace(",", splitStr);
    }
}
