/*
 * Holds the details of one planning record and carries them across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The nested RepositoryInfo, RouteInfo and
 * PlaningBean list are handed to their own Parcelable code. deepClone reuses that write-then-read
 * round trip to build a second instance, and getCreateTimeStr turns the stored creation time into
 * a dotted date through DateUtils.
 */
package com.zalvarex.itinerary.https.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.library.util.DateUtils;

import java.util.ArrayList;

public class PlanningDetailsBean implements Parcelable {

    private String title;//标题

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String id;
    private String userId;
    private String routePlantInnerId;
    private int diaryCount;
    private int pictureCount;
    /**
     * Unlike the two int counters above it, addressCount is a String, so it is parceled with
     * writeString and not writeInt; changing its type means changing both the write and the read
     * side.
     */
    private String addressCount;
    /**
     * Kept as the raw String that getCreateTimeStr passes to DateUtils.formatMillisString; nothing
     * here parses or checks it when it is set.
     */
    private String createTime;
    private int status;
    private boolean finish;//结束true，未结束false
    private ArrayList<PlaningBean> mapInfo;
    private RepositoryInfo plantRepository;
    private RouteInfo route;

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(userId);
        // writeParcelable stores the object's class name before its data, so a null
        // plantRepository is also written and comes back as null from readParcelable.
        dest.writeParcelable(plantRepository, flags);
        dest.writeString(routePlantInnerId);
        dest.writeInt(diaryCount);
        dest.writeInt(pictureCount);
        dest.writeString(addressCount);
        dest.writeString(createTime);
        dest.writeInt(status);
        // Parcel has no boolean write here, so finish is stored as a byte 1 or 0 and rebuilt by
        // comparing the byte with 0.
        dest.writeByte((byte) (finish ? 1 : 0));
        // writeTypedList writes the element count and then each PlaningBean through its own
        // writeToParcel; createTypedArrayList in the constructor reads the same layout back with
        // PlaningBean.CREATOR.
        dest.writeTypedList(mapInfo);
        dest.writeParcelable(route, flags);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a Parcel; newArray lets
     * the framework allocate typed arrays of it.
     */
    public static final Creator<PlanningDetailsBean> CREATOR = new Creator<PlanningDetailsBean>() {
        @Override
        public PlanningDetailsBean createFromParcel(Parcel source) {
            return new PlanningDetailsBean(source);
        }

        @Override
        public PlanningDetailsBean[] newArray(int size) {
            return new PlanningDetailsBean[size];
        }
    };

    public PlanningDetailsBean(Parcel in) {
        // 读取顺序必须与写入顺序一致
        this.title = in.readString();
        this.id = in.readString();
        this.userId = in.readString();
        // readParcelable needs a class loader that can find RepositoryInfo so it can resolve the
        // class name written by writeParcelable; the same holds for RouteInfo below.
        this.plantRepository = in.readParcelable(RepositoryInfo.class.getClassLoader());
        this.routePlantInnerId = in.readString();
        this.diaryCount = in.readInt();
        this.pictureCount = in.readInt();
        this.addressCount = in.readString();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.finish = in.readByte() != 0;
        this.mapInfo = in.createTypedArrayList(PlaningBean.CREATOR);
        this.route = in.readParcelable(RouteInfo.class.getClassLoader());
    }

    /**
     * Copies the bean by parceling it. The data position must be rewound to 0 after writing,
     * because otherwise reading would start past the written data. The finally block recycles the
     * Parcel even if reading throws. The copy's mapInfo is a new list built by
     * createTypedArrayList, and its nested objects are rebuilt from the parceled data.
     */
    public PlanningDetailsBean deepClone() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getRoutePlantInnerId() {
        return routePlantInnerId;
    }

    public void setRoutePlantInnerId(String routePlantInnerId) {
        this.routePlantInnerId = routePlantInnerId;
    }

    public int getDiaryCount() {
        return diaryCount;
    }

    public void setDiaryCount(int diaryCount) {
        this.diaryCount = diaryCount;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public String getAddressCount() {
        return addressCount;
    }

    public void setAddressCount(String addressCount) {
        this.addressCount = addressCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 行程创建日期
     */
    public String getCreateTimeStr() {
        // Formats createTime with the pattern "yyyy.MM.dd", giving a four-digit year, a two-digit
        // month and a two-digit day joined by dots.
        return DateUtils.formatMillisString(createTime, "yyyy.MM.dd");
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public ArrayList<PlaningBean> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(ArrayList<PlaningBean> mapInfo) {
        this.mapInfo = mapInfo;
    }

    /**
     * Wraps a single plantHighlights string. Its only constructor reads from a Parcel, and
     * writeToParcel writes that one string, so the two stay matched.
     */
    public static class RepositoryInfo implements Parcelable {
        private String plantHighlights;//计划亮点

        public RepositoryInfo(Parcel in) {
            plantHighlights = in.readString();
        }

        public static final Creator<RepositoryInfo> CREATOR = new Creator<RepositoryInfo>() {
            @Override
            public RepositoryInfo createFromParcel(Parcel in) {
                return new RepositoryInfo(in);
            }

            @Override
            public RepositoryInfo[] newArray(int size) {
                return new RepositoryInfo[size];
            }
        };

        public String getPlantHighlights() {
            return plantHighlights;
        }

        public void setPlantHighlights(String plantHighlights) {
            this.plantHighlights = plantHighlights;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.plantHighlights);
        }
    }

    /**
     * 路线信息
     */
    public static class RouteInfo implements Parcelable {
        private String start;         // 开始
        private String end;           // 结束
        private int days;             // 行程总天数
        private String cityPhoto;     // 行程封面

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getDays() {
            return days;
        }

        public String getCityPhoto() {
            return cityPhoto;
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

        /**
         * Reads start, end, days and cityPhoto in exactly the order writeToParcel writes them
         * below; reordering either side alone breaks the round trip.
         */
        public RouteInfo(Parcel in) {
            start = in.readString();
            end = in.readString();
            days = in.readInt();
            cityPhoto = in.readString();
        }

        public static final Creator<RouteInfo> CREATOR = new Creator<RouteInfo>() {
            @Override
            public RouteInfo createFromParcel(Parcel in) {
                return new RouteInfo(in);
            }

            @Override
            public RouteInfo[] newArray(int size) {
                return new RouteInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the RouteInfo(Parcel) constructor: two strings, then the int
            // day count, then the cover photo string.
            dest.writeString(start);
            dest.writeString(end);
            dest.writeInt(days);
            dest.writeString(cityPhoto);
        }
    }

    public RepositoryInfo getPlantRepository() {
        return plantRepository;
    }

    public void setPlantRepository(RepositoryInfo plantRepository) {
        this.plantRepository = plantRepository;
    }

    public RouteInfo getRoute() {
        return route;
    }

    public void setRoute(RouteInfo route) {
        this.route = route;
    }

    public boolean isFinish() {
        return finish;
    }
}
