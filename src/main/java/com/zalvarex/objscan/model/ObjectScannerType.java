/*
 * Describes one kind of scan target as a Parcelable so it can be passed between Android
 * components: an id, a display name, a type key and two integer resource ids. Writing and reading
 * go through writeToParcel and the Parcel constructor, which must keep the same field order, and
 * CREATOR is what the platform uses to rebuild instances or arrays of them.
 */
package com.zalvarex.objscan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 类描述:     扫描对象类型 <br/>
 */
public class ObjectScannerType implements Parcelable {
    /**
     * The results view model sends the id as the source value of chat requests, uses it to pick
     * the slogan category and puts it at the end of the SSE path.
     */
    public String id;
    public String name;
    public String type;
    public int imgDemonstrationRes;
    public int imgOutlineRes;

    public ObjectScannerType(String id, String name, String type, int imgOutlineRes, int imgDemonstrationRes) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.imgOutlineRes = imgOutlineRes;
        this.imgDemonstrationRes = imgDemonstrationRes;
    }

    public ObjectScannerType() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, name, type, imgOutlineRes,
     * imgDemonstrationRes. Changing one method without the other shifts every later field.
     */
    public ObjectScannerType(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        imgOutlineRes = in.readInt();
        imgDemonstrationRes = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeInt(imgOutlineRes);
        dest.writeInt(imgDemonstrationRes);
    }

    public static final Creator<ObjectScannerType> CREATOR = new Creator<ObjectScannerType>() {
        @Override
        public ObjectScannerType createFromParcel(Parcel in) {
            return new ObjectScannerType(in);
        }

        @Override
        public ObjectScannerType[] newArray(int size) {
            return new ObjectScannerType[size];
        }
    };
}
