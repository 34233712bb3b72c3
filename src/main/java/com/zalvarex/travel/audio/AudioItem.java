/*
 * Holds one playable audio entry, plus a nested latitude/longitude payload, and moves it between
 * Android components as a Parcelable. getMediaMetadata turns the entry into media3 metadata, and
 * isVoice0verdue decides from the Expires query parameter of voiceUrl whether the signed link is
 * missing or about to lapse. writeToParcel and the Parcel constructor must handle fields in
 * exactly the same order and types, or every later field is misread. isAutoPlay is not written to
 * the parcel, so it arrives as false.
 */
package com.zalvarex.travel.audio;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.media3.common.MediaMetadata;

import com.base.library.util.DateUtils;

import java.util.UUID;

public class AudioItem implements Parcelable {
    public String id;
    public String parentId;
    public String groupId;
    public String relationId;
    public String voiceId;
    public String[] albums;
    public String album;
    public String tag;
    public String name;
    public String describe;
    public int totalTime;
    public int type;
    public String voiceUrl;
    public boolean needBgMusic;
    public boolean isAllowPlayer;
    public boolean alreadyPlayed;
    public boolean isAutoPlay;
    /**
     * Generated once per new instance and carried through parcels, so two items with the same id
     * still have distinct uuids.
     */
    private String uuid;
    private AudioExtendedData audioExtendedData;
    private String voiceObjectKey;

    public AudioItem() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * The title comes from name; artwork is set only when album is non-null, so a missing album
     * yields metadata without an artwork URI.
     */
    public MediaMetadata getMediaMetadata() {
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        metadataBuilder.setTitle(name);
        if (album != null) {
            metadataBuilder.setArtworkUri(Uri.parse(album));
        }
        return metadataBuilder.build();
    }

    public String getTotalTimeText() {
        return DateUtils.formatMinutesSeconds(totalTime);
    }

    /**
     * Returns true when voiceUrl is empty, when Expires is absent or not a number (the parse
     * throws and falls through to the final return), or when fewer than 30 minutes remain. Expires
     * is read as Unix seconds: a link expiring 20 minutes from now leaves 1,200,000 ms, below
     * 1,800,000, so it counts as overdue.
     */
    public boolean isVoice0verdue() {
        if (TextUtils.isEmpty(voiceUrl)) {
            return true;
        }
        Uri uri = Uri.parse(voiceUrl);
        try {
            String expiresStr = uri.getQueryParameter("Expires");
            // Multiplying by 1000 converts seconds to milliseconds so the value can be compared
            // with currentTimeMillis.
            long expires = Long.parseLong(expiresStr) * 1000;
            return expires - System.currentTimeMillis() < 30 * 60 * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public String toString() {
        return "AudioItem{" +
                "uuid='" + uuid + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", describe='" + describe + '\'' +
                ", voiceObjectKey='" + voiceObjectKey + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", totalTime=" + totalTime +
                ", type=" + type +
                ", needBgMusic=" + needBgMusic +
                ", isAllowPlayer=" + isAllowPlayer +
                ", tag='" + tag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; adding a field means adding it at the same position in
        // the Parcel constructor.
        dest.writeString(this.uuid);
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.describe);
        dest.writeString(this.voiceObjectKey);
        dest.writeString(this.voiceUrl);
        dest.writeString(this.album);
        dest.writeStringArray(this.albums);
        dest.writeString(this.relationId);
        dest.writeInt(this.totalTime);
        dest.writeString(this.voiceId);
        dest.writeInt(this.type);
        dest.writeByte(this.needBgMusic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowPlayer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alreadyPlayed ? (byte) 1 : (byte) 0);
        dest.writeString(this.tag);
        // audioExtendedData may be null; writeParcelable records that, and readParcelable then
        // returns null.
        dest.writeParcelable(this.audioExtendedData, flags);
    }

    /**
     * Restores the sender's uuid instead of generating a new one, so an item keeps its identity
     * after crossing a parcel boundary.
     */
    public AudioItem(Parcel in) {
        this.uuid = in.readString();
        this.id = in.readString();
        this.parentId = in.readString();
        this.groupId = in.readString();
        this.name = in.readString();
        this.describe = in.readString();
        this.voiceObjectKey = in.readString();
        this.voiceUrl = in.readString();
        this.album = in.readString();
        this.albums = in.createStringArray();
        this.relationId = in.readString();
        this.totalTime = in.readInt();
        this.voiceId = in.readString();
        this.type = in.readInt();
        this.needBgMusic = in.readByte() != 0;
        this.isAllowPlayer = in.readByte() != 0;
        this.alreadyPlayed = in.readByte() != 0;
        this.tag = in.readString();
        // The nested class's loader is passed so the Creator of AudioExtendedData can be found
        // when unparceling.
        this.audioExtendedData = in.readParcelable(AudioExtendedData.class.getClassLoader());
    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel source) {
            return new AudioItem(source);
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    public AudioExtendedData getAudioExtendedData() {
        return audioExtendedData;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVoiceObjectKey() {
        return voiceObjectKey;
    }

    public void setAudioExtendedData(AudioExtendedData audioExtendedData) {
        this.audioExtendedData = audioExtendedData;
    }

    public void setVoiceObjectKey(String voiceObjectKey) {
        this.voiceObjectKey = voiceObjectKey;
    }

    /**
     * Location attached to an item; both coordinates default to 0.0 until setLocation is called.
     */
    public final static class AudioExtendedData implements Parcelable {

        private double latitude;
        private double longitude;

        public AudioExtendedData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        public AudioExtendedData(Parcel in) {
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public static final Creator<AudioExtendedData> CREATOR = new Creator<AudioExtendedData>() {
            @Override
            public AudioExtendedData createFromParcel(Parcel source) {
                return new AudioExtendedData(source);
            }

            @Override
            public AudioExtendedData[] newArray(int size) {
                return new AudioExtendedData[size];
            }
        };

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Sets both coordinates together, so a location is never half updated through this method.
         */
        public void setLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
