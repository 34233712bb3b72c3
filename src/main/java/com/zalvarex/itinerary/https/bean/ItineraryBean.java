/*
 * Holds one item of the paged list from the PageReq overload of requestGuessLike. Its Parcelable
 * form carries only title and id: writeToParcel writes those two and ItineraryBean(Parcel) reads
 * them back in the same order. As a result, addressCount and route are null on an object rebuilt
 * from a Parcel. The nested RouteInfo has its own Parcelable form with three fields.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryBean implements Parcelable {

    private String title;
    private String id;
    /**
     * Has a getter but no setter, and is kept as text.
     */
    private String addressCount;
    /**
     * Typed as GuessLikeBean's inner RouteInfo, not the RouteInfo nested in this class, and it is
     * not written to the Parcel.
     */
    private GuessLikeBean.DataInfo.RouteInfo route;


    /**
     * The only constructor, so a new ItineraryBean always needs a Parcel.
     */
    public ItineraryBean(Parcel in) {
        title = in.readString();
        id = in.readString();
    }

    public static final Creator<ItineraryBean> CREATOR = new Creator<ItineraryBean>() {
        @Override
        public ItineraryBean createFromParcel(Parcel in) {
            return new ItineraryBean(in);
        }

        @Override
        public ItineraryBean[] newArray(int size) {
            return new ItineraryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(id);
    }

    public String getAddressCount() {
        return addressCount;
    }

    public String getId() {
        return id;
    }

    public GuessLikeBean.DataInfo.RouteInfo getRoute() {
        return route;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoute(GuessLikeBean.DataInfo.RouteInfo route) {
        this.route = route;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class RouteInfo implements Parcelable {

        String end;
        private int days;
        private String cityPhoto;

        public RouteInfo(Parcel in) {
            end = in.readString();
            days = in.readInt();
            cityPhoto = in.readString();
        }

        /**
         * Writes end, days, cityPhoto; RouteInfo(Parcel) must read them in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(end);
            dest.writeInt(days);
            dest.writeString(cityPhoto);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<RouteInfo> CREATOR = new Parcelable.Creator<RouteInfo>() {
            @Override
            public RouteInfo createFromParcel(Parcel source) {
                return new RouteInfo(source);
            }

            @Override
            public RouteInfo[] newArray(int size) {
                return new RouteInfo[size];
            }
        };

        public String getCityPhoto() {
            return cityPhoto;
        }

        public int getDays() {
            return days;
        }

        public String getEnd() {
            return end;
        }

        public void setCityPhoto(String cityPhoto) {
            this.cityPhoto = cityPhoto;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
