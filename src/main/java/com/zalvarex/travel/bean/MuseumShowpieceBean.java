/*
 * Exhibit model for one museum showpiece, holding text coordinates, photos, a narration key and a
 * duration. It is usable as a map cluster item and as a Parcelable. The getters parse the text
 * fields leniently and return 0 or null instead of throwing. getPosition builds a LatLng from
 * those values, and toAudioItem turns the exhibit into a playable item. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.zalvarex.travel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.base.library.util.DateUtils;
import com.zalvarex.common.widget.map.ClusterItem;
import com.zalvarex.travel.audio.AudioItem;

public class MuseumShowpieceBean implements Parcelable, ClusterItem {
	/**
	 * The three constants are the possible values of attribute: unit, collection piece and
	 * prologue.
	 */
	public static final String ATTRIBUTE_UNIT = "单元";
	public static final String ATTRIBUTE_SHOWPIECE = "藏品";
	public static final String ATTRIBUTE_SEQUENCE = "序章";

	public String innerId;//展品唯一 ID
	private String longitude;
	private String latitude;  // 纬度
	private String level;
	public int allowExperience;//是否允许体验，0：不允许，1：允许
	public String attribute;//单元、藏品、序章
	public String subTitle;//单元、藏品
	public String parent;//上级
	private String photos;// 图片组
	private String[] strsPhotos;// 图片组
	public String name;
	public String objectKey;
	public String duration;
	public int allowDisplay;// 是否允许展示，0：不允许 1：允许
	public int mustVisit;//是否必选线路 0-否 1-是
	/**
	 * Not written to the parcel, so it reads 0 after unparcelling.
	 */
	public int UnitNumber;//单元序号

	/**
	 * The duration is in seconds. A null or unparsable value, or 0, gives null. For example, "95"
	 * goes to DateUtils.formatMinutesSeconds(95).
	 */
	public String getTimer() {
		int duration = 0;//秒
		try {
			duration = Integer.parseInt(this.duration);
		} catch (Exception e) {
		}
		return duration == 0 ? null : DateUtils.formatMinutesSeconds(duration);
	}

	/**
	 * A null or unparsable longitude gives 0, which getPosition treats as having no position.
	 */
	public double getLongitude() {
		if (longitude == null) return 0d;
		try {
			return Double.parseDouble(longitude);
		} catch (Exception e) {
		}
		return 0d;
	}

	public double getLatitude() {
		if (latitude == null) return 0d;
		try {
			return Double.parseDouble(latitude);
		} catch (Exception e) {
		}
		return 0d;
	}

	public String getFirstPhoto() {
		String[] photos = getPhotos();
		return photos == null || photos.length <= 0 ? null : photos[0];
	}

	public String[] getPhotos() {
		if (strsPhotos == null) {
			if (!TextUtils.isEmpty(photos)) {
				strsPhotos = photos.split(",");
			}
		}
		return strsPhotos;
	}

	@Override
	public LatLng getPosition() {
		// A coordinate of exactly 0, which is also what missing or bad text parses to, makes the
		// position null, so callers must handle a null position.
		if (getLatitude() == 0d || getLongitude() == 0d) {
			return null;
		}
		return new LatLng(getLatitude(), getLongitude());
	}

	public AudioItem toAudioItem() {
		AudioItem audioItem = new AudioItem();
		audioItem.id = innerId;
		audioItem.name = name;
		audioItem.setVoiceObjectKey(objectKey);
		// The audio type is fixed at 4 here, unlike ListenFreeBean, which derives its type from
		// data.
		audioItem.type = 4;
		audioItem.album = getFirstPhoto();
		audioItem.albums = getPhotos();
		audioItem.isAllowPlayer = allowDisplay == 1;
		// An unparsable duration leaves totalTime at AudioItem's default.
		try {
			audioItem.totalTime = Integer.parseInt(duration);
		} catch (Exception e) {
		}
		return audioItem;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(innerId);
		parcel.writeString(attribute);
		parcel.writeString(longitude);
		parcel.writeString(latitude);
		parcel.writeString(level);
		parcel.writeInt(allowExperience);
		parcel.writeInt(mustVisit);
		parcel.writeString(name);
		parcel.writeString(subTitle);
		parcel.writeString(parent);
		parcel.writeString(photos);
		// The cached split is written too. A null array is written and read back as null by
		// createStringArray, so getPhotos will split photos again after unparcelling.
		parcel.writeStringArray(strsPhotos);
		parcel.writeString(objectKey);
		parcel.writeString(duration);
		parcel.writeInt(allowDisplay);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. UnitNumber is not read and stays
	 * 0.
	 */
	public MuseumShowpieceBean(Parcel parcel) {
		innerId = parcel.readString();
		attribute = parcel.readString();
		longitude = parcel.readString();
		latitude = parcel.readString();
		level = parcel.readString();
		allowExperience = parcel.readInt();
		mustVisit = parcel.readInt();
		name = parcel.readString();
		subTitle = parcel.readString();
		parent = parcel.readString();
		photos = parcel.readString();
		strsPhotos = parcel.createStringArray();
		objectKey = parcel.readString();
		duration = parcel.readString();
		allowDisplay = parcel.readInt();
	}

	public static final Creator<MuseumShowpieceBean> CREATOR = new Creator<MuseumShowpieceBean>() {
		@Override
		public MuseumShowpieceBean createFromParcel(Parcel parcel) {
			return new MuseumShowpieceBean(parcel);
		}

		@Override
		public MuseumShowpieceBean[] newArray(int i) {
			return new MuseumShowpieceBean[i];
		}
	};
}
