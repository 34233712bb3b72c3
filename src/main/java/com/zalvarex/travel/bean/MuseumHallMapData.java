/*
 * Map settings for a museum hall: picture path, zoom levels, center point, layer count and a
 * scenic scope. It is passed between components as a Parcelable.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MuseumHallMapData implements Parcelable {
    public String mapPictureUrl;//path
    public float initialLevel;// Level
    public float maxLevel; //  Level
    public float minLevel; // Level
    public float centerLongitude;//Longitude
    public float centerLatitude;//latitude
    public int mapPictureUrlLayer;//Number

    /**
     * Not written to the parcel, so it is null after unparcelling and getScenicScope then returns
     * null.
     */
    private List<double[]> scenicScopeJson;

    public MuseumHallMapData() {
    }

    /**
     * A list with fewer than two points reads as null, the same as an unset scope.
     */
    public List<double[]> getScenicScope() {
        if (scenicScopeJson != null) {
            if (scenicScopeJson.size() < 2) return null;
        }
        return scenicScopeJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the read order in the Parcel constructor exactly. A
        // reordered float would land silently in the wrong level or coordinate field.
        parcel.writeString(mapPictureUrl);
        parcel.writeFloat(initialLevel);
        parcel.writeFloat(maxLevel);
        parcel.writeFloat(minLevel);
        parcel.writeFloat(centerLongitude);
        parcel.writeFloat(centerLatitude);
        parcel.writeInt(mapPictureUrlLayer);
    }

    public MuseumHallMapData(Parcel parcel) {
        mapPictureUrl = parcel.readString();
        initialLevel = parcel.readFloat();
        maxLevel = parcel.readFloat();
        minLevel = parcel.readFloat();
        centerLongitude = parcel.readFloat();
        centerLatitude = parcel.readFloat();
        mapPictureUrlLayer = parcel.readInt();
    }

    /**
     * Lets Android rebuild single instances and arrays of this class from a parcel.
     */
    public static final Creator<MuseumHallMapData> CREATOR = new Creator<MuseumHallMapData>() {
        @Override
        public MuseumHallMapData createFromParcel(Parcel parcel) {
            return new MuseumHallMapData(parcel);
        }

        @Override
        public MuseumHallMapData[] newArray(int i) {
            return new MuseumHallMapData[i];
        }
    };

    public void setScenicScope(List<double[]> imagePositionJson) {
        this.scenicScopeJson = imagePositionJson;
    }
}
