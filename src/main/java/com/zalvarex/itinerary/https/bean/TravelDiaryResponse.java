/*
 * Carries a travel diary as a master title, a subtitle, a cover photo and a list of days, and
 * every level can be parceled. Each writeToParcel is matched by a Parcel constructor that reads
 * the same fields in the same order. The outer class hands its day list to DayDetail.CREATOR,
 * which in turn hands each day's spot list to Detail.CREATOR, so the whole tree round trips
 * through one Parcel.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TravelDiaryResponse implements Parcelable {
    private ArrayList<DayDetail> dayDetails;
    private String masterTitle;
    private String sonTitle;
    private String cityPhoto;     //行程封面

    public String getCityPhoto() {
        return cityPhoto;
    }

    public void setCityPhoto(String cityPhoto) {
        this.cityPhoto = cityPhoto;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the diary holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the day count and then each DayDetail through its own
        // writeToParcel; the matching createTypedArrayList comes first in the constructor because
        // this list is written first.
        dest.writeTypedList(this.dayDetails);
        dest.writeString(this.masterTitle);
        dest.writeString(this.sonTitle);
        dest.writeString(this.cityPhoto);
    }

    /**
     * Leaves every field null, so a diary built this way has no days until setDayDetails is
     * called.
     */
    public TravelDiaryResponse() {
    }

    /**
     * Reads in the same order as writeToParcel: the day list, then the two titles, then the cover
     * photo.
     */
    public TravelDiaryResponse(Parcel in) {
        this.dayDetails = in.createTypedArrayList(DayDetail.CREATOR);
        this.masterTitle = in.readString();
        this.sonTitle = in.readString();
        this.cityPhoto = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild a diary from a Parcel, and also to allocate typed
     * arrays of it.
     */
    public static final Parcelable.Creator<TravelDiaryResponse> CREATOR = new Parcelable.Creator<TravelDiaryResponse>() {
        @Override
        public TravelDiaryResponse createFromParcel(Parcel source) {
            return new TravelDiaryResponse(source);
        }

        @Override
        public TravelDiaryResponse[] newArray(int size) {
            return new TravelDiaryResponse[size];
        }
    };

    public ArrayList<DayDetail> getDayDetails() {
        return dayDetails;
    }

    public void setDayDetails(ArrayList<DayDetail> dayDetails) {
        this.dayDetails = dayDetails;
    }

    public String getMasterTitle() {
        return masterTitle;
    }

    public void setMasterTitle(String masterTitle) {
        this.masterTitle = masterTitle;
    }

    public String getSonTitle() {
        return sonTitle;
    }

    public void setSonTitle(String sonTitle) {
        this.sonTitle = sonTitle;
    }

    /**
     * One day of the diary: its spot entries, its photo URLs and its title, parceled in that
     * order.
     */
    public static class DayDetail implements Parcelable {
        private ArrayList<Detail> details;//每天的景点列表
        private ArrayList<String> photos;//每天的照片url
        private String title;//天数标题

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.details);
            // writeStringList pairs with createStringArrayList in the constructor, so the photo
            // URLs come back as a new ArrayList of the same strings.
            dest.writeStringList(this.photos);
            dest.writeString(this.title);
        }

        public DayDetail() {
        }

        /**
         * Must read details, photos and title in the order written at writeToParcel above; a
         * mismatch shifts every later field.
         */
        public DayDetail(Parcel in) {
            this.details = in.createTypedArrayList(Detail.CREATOR);
            this.photos = in.createStringArrayList();
            this.title = in.readString();
        }

        public static final Parcelable.Creator<DayDetail> CREATOR = new Parcelable.Creator<DayDetail>() {
            @Override
            public DayDetail createFromParcel(Parcel source) {
                return new DayDetail(source);
            }

            @Override
            public DayDetail[] newArray(int size) {
                return new DayDetail[size];
            }
        };

        public ArrayList<Detail> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<Detail> details) {
            this.details = details;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }

        public void setPhotos(ArrayList<String> photos) {
            this.photos = photos;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One spot within a day, carried as four Strings that are written and read in the same
         * order.
         */
        public static class Detail implements Parcelable {
            private String instanceId;//行程实体ID
            private String introduction;//行程描述
            private String name;//景点名称
            private String scenicId;//景点ID

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.instanceId);
                dest.writeString(this.introduction);
                dest.writeString(this.name);
                dest.writeString(this.scenicId);
            }

            public Detail() {
            }

            /**
             * Reads instanceId, introduction, name and scenicId in the order writeToParcel wrote
             * them.
             */
            public Detail(Parcel in) {
                this.instanceId = in.readString();
                this.introduction = in.readString();
                this.name = in.readString();
                this.scenicId = in.readString();
            }

            /**
             * Used by DayDetail's createTypedArrayList to rebuild each spot entry from the Parcel.
             */
            public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
                @Override
                public Detail createFromParcel(Parcel source) {
                    return new Detail(source);
                }

                @Override
                public Detail[] newArray(int size) {
                    return new Detail[size];
                }
            };

            public String getInstanceId() {
                return instanceId;
            }

            public void setInstanceId(String instanceId) {
                this.instanceId = instanceId;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScenicId() {
                return scenicId;
            }

            public void setScenicId(String scenicId) {
                this.scenicId = scenicId;
            }
        }
    }
}
