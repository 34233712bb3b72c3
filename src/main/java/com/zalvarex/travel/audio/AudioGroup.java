/*
 * Parcelable group of audio items with an ID, name, image, description and an optional string or
 * Parcelable tag. Items added through addAudioItem take on the group's ID, and an allow flag on
 * all items can be set at once and checked. writeToParcel writes the fields in a fixed order that
 * the Parcel constructor reads back in the same order. It also writes the tag's class name so the
 * tag can be rebuilt with that class's loader.
 */
package com.zalvarex.travel.audio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AudioGroup implements Parcelable {
    private String groupID;
    private String groupName;
    private String groupImage;
    private String groupDescribe;
    private List<AudioItem> listAudio;
    private String tag;
    private Parcelable tagParcelable;
    /**
     * Stored alongside tagParcelable so unparceling knows which class loader to use; null while no
     * Parcelable tag has been set.
     */
    public String tagClassName;

    /**
     * The argument must be non-null, since its class name is read straight away.
     */
    public void setTagParcelable(Parcelable tagParcelable) {
        this.tagParcelable = tagParcelable;
        this.tagClassName = tagParcelable.getClass().getName();
    }

    public List<AudioItem> getListAudio() {
        return listAudio;
    }

    public void setListAudio(List<AudioItem> listAudio) {
        this.listAudio = listAudio;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Parcelable getTagParcelable() {
        return tagParcelable;
    }

    public void addAudioItem(AudioItem audioItem) {
        if (listAudio == null) {
            listAudio = new ArrayList<>();
        }
        // The item's groupId is overwritten with this group's ID at the time of adding, so groupID
        // should be set first; changing groupID later does not reach items already added.
        audioItem.groupId = groupID;
        listAudio.add(audioItem);
    }

    public void allowAudioPlayer() {
        if (listAudio == null) {
            return;
        }
        for (AudioItem item : listAudio) {
            item.isAllowPlayer = true;
        }
    }

    /**
     * An empty list gives true, since no item fails the check; listAudio must not be null here, as
     * the loop reads it directly.
     */
    public boolean haveAllowsPlayer() {
        for (AudioItem item : listAudio) {
            if (!item.isAllowPlayer) {
                return false;
            }
        }
        return true;
    }

    public AudioGroup(Parcel in) {
        groupID = in.readString();
        groupName = in.readString();
        groupImage = in.readString();
        groupDescribe = in.readString();
        // A null list written by writeTypedList reads back as null rather than as an empty list.
        listAudio = in.createTypedArrayList(AudioItem.CREATOR);
        tag = in.readString();
        // The class name is stored so the tag can be read with its own class loader; when it is
        // null only the empty tag marker is consumed.
        tagClassName = in.readString();
        if(tagClassName != null) {
            try {
                tagParcelable = in.readParcelable(Class.forName(tagClassName).getClassLoader());
            } catch (ClassNotFoundException e) {
                // An unknown class name ends unparceling with an unchecked exception rather than
                // silently dropping the tag.
                throw new RuntimeException(e);
            }
        } else {
            in.readParcelable(AudioGroup.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(groupImage);
        dest.writeString(groupDescribe);
        // Each write here must match the constructor's read at the same position, or every later
        // field is read wrongly.
        dest.writeTypedList(listAudio);
        dest.writeString(tag);
        dest.writeString(tagClassName);
        // A null tagParcelable writes a null marker, which the constructor's else branch reads and
        // discards.
        dest.writeParcelable(tagParcelable,0);

    }

    public static final Creator<AudioGroup> CREATOR = new Creator<AudioGroup>() {
        @Override
        public AudioGroup createFromParcel(Parcel in) {
            return new AudioGroup(in);
        }

        @Override
        public AudioGroup[] newArray(int size) {
            return new AudioGroup[size];
        }
    };

    public String getGroupDescribe() {
        return groupDescribe;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupDescribe(String groupDescribe) {
        this.groupDescribe = groupDescribe;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public AudioGroup() {

    }
}
