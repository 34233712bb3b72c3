/*
 * Describes a university: id, names, child count, comma-separated tags, badge, photos and a list
 * of UniversityModule sections. It is Parcelable, with the photo and module lists written as typed
 * lists. It offers the same first-photo and tag-splitting helpers as ScenicOverviewInfo.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UniversityInfo implements Parcelable {

    public String universityId;
    public String name;
    public String showName;
    public int childNum;
    public String tag;
    public String schoolBadge;
    public List<ScenicPhoto> photoJson;

    public List<UniversityModule> studyAbroadResList;

    /**
     * Reads studyAbroadResList before photoJson, the same order writeToParcel uses but not the
     * declaration order. Swapping them on only one side would read each list with the other type's
     * CREATOR.
     */
    public UniversityInfo(Parcel in) {
        universityId = in.readString();
        name = in.readString();
        showName = in.readString();
        childNum = in.readInt();
        tag = in.readString();
        schoolBadge = in.readString();
        studyAbroadResList = in.createTypedArrayList(UniversityModule.CREATOR);
        photoJson = in.createTypedArrayList(ScenicPhoto.CREATOR);
    }

    public static final Creator<UniversityInfo> CREATOR = new Creator<UniversityInfo>() {
        @Override
        public UniversityInfo createFromParcel(Parcel in) {
            return new UniversityInfo(in);
        }

        @Override
        public UniversityInfo[] newArray(int size) {
            return new UniversityInfo[size];
        }
    };

    /**
     * Returns null for a null or empty list, else the first photo's URL.
     */
    public String getFirstPhoto() {
        return photoJson == null || photoJson.size() == 0 ? null : photoJson.get(0).url;
    }

    /**
     * Returns an empty array when tag is null or empty, otherwise the comma-separated parts, so
     * "a,b" gives two entries.
     */
    public String[] getTags() {
        if (TextUtils.isEmpty(tag)) {
            return new String[0];
        }
        return tag.split(",");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(universityId);
        dest.writeString(name);
        dest.writeString(showName);
        dest.writeInt(childNum);
        dest.writeString(tag);
        dest.writeString(schoolBadge);
        dest.writeTypedList(studyAbroadResList);
        dest.writeTypedList(photoJson);
    }
}
