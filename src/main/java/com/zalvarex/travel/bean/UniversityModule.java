/*
 * Represents one section of a university: ids, a cover image, a type code with its name, and a
 * list of UniversityCopywritingInfo entries. haveAudio and getAudioCopywritingInfo scan that list
 * with the same non-empty voice key test, so haveAudio is true exactly when the other returns
 * non-null. Gson fills abroadId from either of two JSON keys, and the Parcelable methods mirror
 * each other field for field.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniversityModule implements Parcelable {

    public UniversityModule(Parcel in) {
        universityId = in.readString();
        abroadId = in.readString();
        coverImage = in.readString();
        type = in.readInt();
        typeName = in.readString();
        studyAbroadDetailResList = in.createTypedArrayList(UniversityCopywritingInfo.CREATOR);
    }

    public static final Creator<UniversityModule> CREATOR = new Creator<UniversityModule>() {
        @Override
        public UniversityModule createFromParcel(Parcel in) {
            return new UniversityModule(in);
        }

        @Override
        public UniversityModule[] newArray(int size) {
            return new UniversityModule[size];
        }
    };

    /**
     * Returns the first entry, in list order, with a non-null, non-empty voice key, or null if
     * none has one. The list itself must be non-null, since the loop dereferences it.
     */
    public UniversityCopywritingInfo getAudioCopywritingInfo() {
        for (UniversityCopywritingInfo copywritingInfo : studyAbroadDetailResList) {
            if (copywritingInfo.getVoiceObjectKey() != null && !copywritingInfo.getVoiceObjectKey().isEmpty()) {
                return copywritingInfo;
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getAudioCopywritingInfo but only reports whether a match exists.
     */
    public boolean haveAudio() {
        for (UniversityCopywritingInfo copywritingInfo : studyAbroadDetailResList) {
            if (copywritingInfo.getVoiceObjectKey() != null && !copywritingInfo.getVoiceObjectKey().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the Parcel constructor's order; each nested entry is written by its own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(universityId);
        dest.writeString(abroadId);
        dest.writeString(coverImage);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeTypedList(studyAbroadDetailResList);
    }

    private String universityId;
    /**
     * Gson accepts either "abroadId" or "studyAbroadId" in JSON for this field and writes it out
     * as "abroadId".
     */
    @SerializedName(alternate = {"studyAbroadId"}, value = "abroadId")
    private String abroadId;
    private String coverImage;
    private int type;
    private String typeName;
    /**
     * Has no access modifier, so other classes in this package can reach the list directly as well
     * as through its getter.
     */
    List<UniversityCopywritingInfo> studyAbroadDetailResList;

    public String getAbroadId() {
        return abroadId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<UniversityCopywritingInfo> getStudyAbroadDetailResList() {
        return studyAbroadDetailResList;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUniversityId() {
        return universityId;
    }

    public void setAbroadId(String abroadId) {
        this.abroadId = abroadId;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setStudyAbroadDetailResList(List<UniversityCopywritingInfo> studyAbroadDetailResList) {
        this.studyAbroadDetailResList = studyAbroadDetailResList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }
}
